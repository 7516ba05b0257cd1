/*
 * Handles callbacks for DepotCustomOverviewFragment, with action picking the case: 0 reacts to a
 * new depot entry, 1 marks an entry's row loading, 2 copies synced values into it, 3 copies its
 * error, 4 follows a login change, and any other value reloads the list. Cases 1 to 3 find the
 * adapter row by id and notify only that position, so entries not in the list are ignored.
 */
package de.oblefen.net.depots

import android.view.View
import app.views.showView
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.finapi.DepotManager

// action selects which of the overview's observer callbacks this instance handles
class DepotEntryHandler(
    private val owner: DepotCustomOverviewFragment,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        owner.run {
            when (action) {
                0 -> {
                    val entry = value as DepotManager.DepotEntry?
                    if (!hasDepots) {
                        hasDepots = true
                        showContent()
                    }
                    refreshDepots(false)
                    // Case 0 needs a non-null entry; the !! throws on null, whereas case 1 skips a
                    // null entry.
                    depotManager.syncDepot(entry!!)
                }

                1 -> {
                    val entry = value as DepotManager.DepotEntry?
                    if (entry != null) {
                        val pos: Int = adapter.items.indexOfFirst { it.id == entry.id }
                        if (pos > -1) {
                            adapter.items[pos].isLoading = true
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }

                2 -> {
                    val entry = value as DepotManager.DepotEntry
                    val pos: Int = adapter.items.indexOfFirst { it.id == entry.id }
                    if (pos > -1) {
                        adapter.items[pos].apply {
                            isLoading = false
                            lastValue = entry.lastValue
                            lastValuePercent = entry.lastValuePercent
                            lastSyncTime = entry.lastSyncTime
                            // Clearing errMsg keeps an error from an earlier failed sync from
                            // staying on a row that has just synced.
                            errMsg = ""
                        }
                        adapter.notifyItemChanged(pos)
                    }
                }

                3 -> {
                    val entry = value as DepotManager.DepotEntry
                    val pos: Int = adapter.items.indexOfFirst { it.id == entry.id }
                    if (pos > -1) {
                        adapter.items[pos].apply {
                            isLoading = false
                            errMsg = entry.errMsg
                        }
                        adapter.notifyItemChanged(pos)
                    }
                }

                4 -> {
                    val loggedIn = value as Boolean
                    if (loggedIn) {
                        // The list is refreshed here only when initFirstDepotEntries returns
                        // false; showContent runs either way.
                        if (!depotManager.initFirstDepotEntries()) {
                            refreshDepots(false)
                        }
                        showContent()
                    } else {
                        // On logout the list and refresh spinner are hidden, the first panel
                        // returns, and the bottom navigation is shown again only while this page
                        // is current.
                        contentShown = false
                        binding.itemList.visibility = View.GONE
                        binding.swipeRefresh.isRefreshing = false
                        binding.firstPanel.visibility = View.VISIBLE
                        if (isCurrentPage) {
                            showView((activity as NavigationBaseActivity).navigationBinding.bottomNavigation)
                        }
                    }
                }

                else -> {
                    refreshDepots(false)
                    // hasDepots is recomputed from the refreshed adapter, and showContent runs
                    // only when the list is empty.
                    hasDepots = adapter.items.size != 0
                    if (!hasDepots) {
                        showContent()
                    }
                }
            }
        }
    }
}

/*
 * Observes data for the depot overview, with the mode picking the source: 0 takes the list of
 * overview rows, and any other value takes the user view model's busy flag. For rows, a first
 * empty result shows the empty message; otherwise the rows go into the adapter, depot names are
 * synced through DepotManager, and dataLoaded is set.
 */
package de.oblefen.net.depots

import android.view.View
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.finapi.DepotManager
import extensions.refresh

class DepotOverviewObserver(private val fragment: DepotOverviewFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val list = data as List<DepotOverviewWrapper>
                // Only an empty result before any data shows the message; a later empty one falls
                // to the else branch, which hides the content, adds nothing and still syncs names.
                if (list.isEmpty() && !fragment.dataLoaded) {
                    when (fragment.viewModel.depotType) {
                        DepotType.APP_DEPOT, DepotType.WEB_DEPOT -> {
                            fragment.binding?.title?.text = fragment.resourcesUtil.getString(R.string.message_no_depot)
                        }
                        DepotType.APP_WATCHLIST, DepotType.WEB_WATCHLIST -> {
                            fragment.binding?.title?.text = fragment.resourcesUtil.getString(R.string.message_no_watchlist)
                        }
                        else -> {
                        }
                    }
                    fragment.binding?.content?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.content?.visibility = View.GONE
                    val adapter = fragment.adapter
                    synchronized(adapter) {
                        if (list.isNotEmpty()) {
                            // App depot and app watchlist rows go to the front and all others to
                            // the end, so web rows that arrived earlier stay after app rows added
                            // later.
                            when (list.first().depotType) {
                                DepotType.APP_DEPOT.type -> {
                                    adapter.items.addAll(0, list)
                                }
                                DepotType.APP_WATCHLIST.type -> {
                                    adapter.items.addAll(0, list)
                                }
                                else -> {
                                    adapter.items.addAll(list)
                                }
                            }
                            adapter.recyclerView.refresh()
                        }
                    }
                    val depotManager = fragment.depotManagerLazy.value as DepotManager
                    depotManager.syncAllDepotNamesIntern()
                    fragment.dataLoaded = true
                }
            }
            else -> {
                if (data as Boolean) {
                    // When busy turns true, the list is fully reloaded; writing false back fires
                    // this observer again, which then does nothing.
                    fragment.loadData(true)
                    fragment.userViewModel.busy.value = false
                }
            }
        }
    }
}

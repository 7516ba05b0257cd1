/*
 * Reacts to values posted for the depot overview, and the constructor's type picks which branch
 * handles them. The login and reload branches call loadData(true). The result branches merge the
 * account overview, the depots and the securities into the fragment's adapter list, then set the
 * matching depotManager field's value to null. Data arrives as a chain: the overview branch calls
 * loadFinApiDepots and the depots branch calls loadFinApiSecurities. Every adapter list edit runs
 * while holding the lock on the fragment, and the error branch retries once silently before it
 * shows messages.
 */
package de.oblefen.net.depots

import app.account.UserManager
import android.view.View
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiAccountOverview
import de.oblefen.net.finapi.data.FinApiAccountOverviewDepots
import de.oblefen.net.finapi.data.FinApiAccountOverviewSecuritiesAllocation
import de.oblefen.net.finapi.data.FinApiDepot
import de.oblefen.net.finapi.data.MoneyQuotedSecurity
import java.util.ArrayList

/**
 * Observer callbacks of the depot overview; [type] selects which value is handled.
 */
class DepotLoadCallback(
    private val fragment: DepotCustomSecuritiesOverviewFragment,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * type selects the value handled: 0 login flag, 1 and 2 reload, 3 securities allocation, 4
     * depots, 5 account overview (each as DepotManager posts it, a Result), anything else an error.
     */
    override fun invoke(value: Any?) {
        val fragment = fragment

        when (type) {
            0 -> {
                // A null or non-Boolean value makes this cast throw.
                fragment.loggedIn = value as Boolean
                // Data is reloaded only when updateContentVisibility returns true.
                if (fragment.updateContentVisibility()) {
                    fragment.loadData(true)
                }
            }
            1 -> {
                fragment.loadData(true)
            }
            2 -> {
                fragment.loadData(true)
            }
            3 -> {
                // The safe cast turns anything that is not a Result.Success, including an error or
                // null, into null, so this branch then does nothing. If the success data is of
                // another type, the second cast throws.
                val allocation = (value as? Result.Success<*>)?.data as FinApiAccountOverviewSecuritiesAllocation?
                if (allocation != null) {
                    synchronized(fragment) {
                        // A null or empty securities list leaves the adapter untouched, but the
                        // refresh indicator and the manager field are still reset below.
                        if (!allocation.moneyQuotedSecurities.isNullOrEmpty()) {
                            // The preference defaults to true; when it is false, every security is
                            // flagged blurValue before it is shown.
                            if (!fragment.preferencesUtil.getBoolean(
                                    "DepotCustomSecuritiesOverviewFragment_pref_key_show_depot_values",
                                    true
                                )
                            ) {
                                for (moneyQuotedSecurity in allocation.moneyQuotedSecurities) {
                                    moneyQuotedSecurity.blurValue = true
                                }
                            }
                            // headerPos is the position of the first security row, not of the
                            // title row, so an existing title stays above the new rows.
                            val headerPos = fragment.adapter.items.indexOfFirst {
                                it is MoneyQuotedSecurity
                            }
                            // Example: with items [overview, title, s1, s2], headerPos is 2, s1
                            // and s2 are removed, and the new securities are inserted at 2.
                            if (headerPos != -1) {
                                // Replace the previously shown securities in place
                                fragment.adapter.items.removeIf { it is MoneyQuotedSecurity }
                                val newItems = ArrayList(allocation.moneyQuotedSecurities)
                                fragment.adapter.items.addAll(headerPos, newItems)
                                // Rows were removed and inserted, so the whole list is redrawn.
                                fragment.adapter.notifyDataSetChanged()
                            } else {
                                // Example: with 3 items and a context, the title lands at 3, two
                                // securities follow, and the range (3, 3) is notified. Without a
                                // context, no title is added and the range covers only the
                                // securities.
                                val previousSize = fragment.adapter.items.size
                                fragment.context?.let {
                                    val title = it.getString(R.string.title_market_prices)
                                    fragment.adapter.items.add(title)
                                }
                                val newItems = ArrayList(allocation.moneyQuotedSecurities)
                                fragment.adapter.items.addAll(newItems)
                                fragment.adapter.notifyItemRangeInserted(previousSize, fragment.adapter.items.size - previousSize)
                            }
                        }
                    }
                    // Only the securities branch stops the refresh indicator, so it stays on until
                    // the last step of the chain arrives.
                    fragment.swipeRefreshLayout.isRefreshing = false
                    fragment.depotManager._finApiAccountOverviewSecurities.value = null
                }
            }
            4 -> {
                val depots = (value as? Result.Success<*>)?.data as FinApiAccountOverviewDepots?
                if (depots != null) {
                    // Loading the securities starts before the depots are merged into the list.
                    fragment.depotManager.loadFinApiSecurities()
                    val finApiDepots = depots.depots
                    synchronized(fragment) {
                        if (!finApiDepots.isNullOrEmpty()) {
                            if (!fragment.preferencesUtil.getBoolean(
                                    "DepotCustomSecuritiesOverviewFragment_pref_key_show_depot_values",
                                    true
                                )
                            ) {
                                for (depot in finApiDepots) {
                                    depot.blurValue = true
                                }
                            }
                            // The depot rows are merged just like the securities above, under
                            // their own title.
                            val headerPos = fragment.adapter.items.indexOfFirst {
                                it is FinApiDepot
                            }
                            if (headerPos != -1) {
                                // Replace the previously shown depots in place
                                fragment.adapter.items.removeIf { it is FinApiDepot }
                                fragment.adapter.items.addAll(headerPos, finApiDepots)
                                // Rows were removed and inserted, so the whole list is redrawn.
                                fragment.adapter.notifyDataSetChanged()
                            } else {
                                val previousSize = fragment.adapter.items.size
                                fragment.context?.let {
                                    val title = it.getString(R.string.title_donat_extern)
                                    fragment.adapter.items.add(title)
                                }
                                fragment.adapter.items.addAll(finApiDepots)
                                fragment.adapter.notifyItemRangeInserted(previousSize, fragment.adapter.items.size - previousSize)
                            }
                        }
                    }
                    fragment.depotManager._finApiAccountOverviewDepots.value = null
                }
            }
            5 -> {
                val overview = (value as? Result.Success<*>)?.data as FinApiAccountOverview?
                if (overview != null) {
                    // With no remote depots and no locally stored external depots, the manager
                    // records that the user has none, and nothing is added to the list.
                    if (overview.depotCount == 0 && fragment.depotManager.getAllForCurrentUser(DepotType.DEPOT_EXTERN).isEmpty()) {
                        fragment.depotManager.setHasUserExternDepots((fragment.userManager.value as UserManager).getWebUser(), false)
                    } else {
                        fragment.depotManager.loadFinApiDepots()
                        synchronized(fragment) {
                            // The overview always sits at position 0. A replaced row is notified
                            // as changed, a first one as inserted.
                            val replaced = fragment.adapter.items.removeIf { it is FinApiAccountOverview }
                            fragment.adapter.items.add(0, overview)
                            if (replaced) {
                                fragment.adapter.notifyItemChanged(0)
                            } else {
                                fragment.adapter.notifyItemInserted(0)
                            }
                        }
                    }
                    fragment.updateContentVisibility()
                    fragment.depotManager._finApiAccountOverview.value = null
                }
                // This runs for every value in this branch, including null or unsuccessful ones.
                fragment.isDataLoaded = false
            }
            else -> {
                // A non-null value that is not a Result.Error makes this cast throw.
                val error = value as Result.Error?
                fragment.isDataLoaded = false
                // The first failure triggers a silent reload
                if (fragment.resumeCounter++ == 0) {
                    fragment.loadData(true)
                } else {
                    if (error != null) {
                        fragment.binding.toolbar.visibility = View.VISIBLE
                        fragment.binding.negativeButton.visibility = View.VISIBLE
                        // Counting only the increments made here, errors 2 to 9 show the formatted
                        // message with a retry button, and from the tenth error on the fixed text
                        // is shown and the button is hidden.
                        if (fragment.resumeCounter < 10) {
                            // The error's message is filled into the format string from the
                            // resources.
                            fragment.binding.emptyText.text = java.lang.String.format(fragment.getString(R.string.error_depot_list), error.message)
                            fragment.binding.negativeButton.setOnClickListener(RetryClickListener(fragment, 1))
                        } else {
                            fragment.binding.emptyText.text = "Es tut uns leid. Die Daten können nicht abgerufen werden. Bitte versuchen Sie es später nochmals"
                            fragment.binding.negativeButton.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}

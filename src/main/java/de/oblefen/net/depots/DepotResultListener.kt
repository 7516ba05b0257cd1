/*
 * Routes fragment results back to a depot detail fragment. The integer code given at construction
 * decides how the untyped payload is cast and which fragment method handles it. Codes 1 and 2
 * carry a DepotOrder in a Bundle and either patch the loaded depot in place or fall back to a full
 * reload. The other codes pass a Depot, Boolean, String or Bundle straight through. A payload of
 * the wrong type for its code fails with ClassCastException.
 */
package de.oblefen.net.depots

import android.os.Bundle
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotOrder
import logging.AppLog

class DepotResultListener(
    private val fragment: DepotDetailBaseFragment,
    private val result: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (result) {

            // Code 0: the payload must be a Depot.
            0 -> {
                fragment.isCurrentDepot(p1 as Depot)
            }

            // applies a successful order to the loaded depot, otherwise reloads it
            1 -> {
                (p1 as Bundle).getParcelable<DepotOrder>("DepotBaseFragment.ARG_RESULT_DEPOT_ORDER")
                    ?.let { order ->

                        val exchangeChanged =
                            p1.getBoolean("DepotBaseFragment.ARG_RESULT_ORDER_IS_EXCHANGE_CHANGED")

                        // The else below belongs to the inner if, so a missing order or one
                        // without isSuccess leaves the depot untouched.
                        if (order.isSuccess)

                            // Buy orders, instrument type 7 and orders that changed exchange
                            // always reload instead of being patched in place.
                            if (order.orderType == "buy" || order.instrumentType == 7 || exchangeChanged) {
                                fragment.loadData(false)
                            } else {

                                val exchangeListing: DepotExchanges? =
                                    p1.getParcelable("DepotBaseFragment.ARG_RESULT_ORDER_EXCHANGE_LISTING")

                                // If patching or the summary refresh throws, the error is logged
                                // and a full reload replaces the possibly half-updated state.
                                try {
                                    fragment.applyBuyOrder(order, exchangeListing)
                                    fragment.refreshSummaryValues()
                                } catch (exception: Exception) {
                                    AppLog.logger.apply {
                                        logMessage("DepotDetailFragment.setDepotEditResultFragmentListener")
                                        logException(exception)
                                    }
                                    fragment.loadData(false)
                                }
                            }
                    }
            }

            // applies a successful order to the loaded depot, otherwise reloads it
            2 -> {
                (p1 as Bundle).getParcelable<DepotOrder>("DepotBaseFragment.ARG_RESULT_DEPOT_ORDER")
                    ?.let { order ->
                        
                        if (order.isSuccess) {
                            // Here only instrument type 7 forces a reload. Every other successful
                            // order is patched using the listing sent with the result, which may
                            // be null.
                            if (order.instrumentType == 7) {
                                fragment.loadData(false)
                            } else {
                                
                                val exchangeListing: DepotExchanges? =
                                    p1.getParcelable("DepotBaseFragment.ARG_RESULT_ORDER_EXCHANGE_LISTING")
                                
                                try {
                                    fragment.applySellOrder(order, exchangeListing)
                                    fragment.refreshSummaryValues()
                                    
                                } catch (exception: Exception) {
                                    
                                    AppLog.logger.apply {
                                        logMessage("DepotDetailFragment")
                                        logException(exception)
                                    }

                                    fragment.loadData(false)
                                }
                            }
                        }
                    }
            }

            3 -> {
                fragment.popDetailFragmentIfHidden(p1 as Boolean)
            }

            // Code 4 acts only on true: it reloads and then clears canRegisterObservable, while
            // false is ignored.
            4 -> {
                if (p1 as Boolean) {
                    fragment.loadData(true)
                    fragment.userViewModel.canRegisterObservable.value = false
                }
            }

            5 -> {
                fragment.applySortOrder(p1 as String)
            }

            else -> {
                // Every code outside 0 to 5 is treated as a swipe edit and expects a Bundle.
                fragment.handleSwipeEditResult(p1 as Bundle)
            }
        }
    }
}

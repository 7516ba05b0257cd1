/*
 * Implements three callbacks for DepotDetailFragment2 in one class, chosen by kind, and each one
 * casts its argument to the type it expects. Kind 0 reads an option result bundle and opens the
 * edit or sell screen for the chosen instrument. Kind 1 sorts freshly loaded detail data by the
 * saved order preference and installs a new DepotAdapter. Any other kind shows a success toast for
 * a DepotOrder and removes that order's instrument row from the attached adapter.
 */
package de.oblefen.net.depots

import android.os.Bundle
import android.widget.Toast
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotOrder
import extensions.openDepotEdit
import extensions.openDepotSell

internal class DepotFragmentCallbacks(private val fragment: DepotDetailFragment2, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val args = p1 as Bundle
                val requestKey = args.getString("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY")
                val instrument = args.getParcelable<DepotInstrument>("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY")
                // getInt returns 0 when the key is missing.
                val depotId = args.getInt("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_DEPOT_ID_KEY")

                // The key is compared with localized labels, so it matches only when it equals one
                // of these strings exactly; a null or unmatched key does nothing.
                when (requestKey) {
                    fragment.resourcesUtil.getString(R.string.edit) -> {
                        // A null instrument skips opening the screen.
                        instrument?.run {
                            fragment.requireActivity().openDepotEdit(fragment.depotType, depotId, this, DepotOrderType.EDIT)
                        }
                    }
                    fragment.resourcesUtil.getString(R.string.depot_trade_sell) -> {
                        instrument?.run {
                            fragment.requireActivity().openDepotSell(fragment.depotType, depotId, this)
                        }
                    }
                    // the remaining options trigger no action
                    fragment.resourcesUtil.getString(R.string.depot_trade_buy) -> {
                    }
                    fragment.resourcesUtil.getString(R.string.depot_trade_buy_market) -> {
                    }
                    fragment.resourcesUtil.getString(R.string.depot_trade_search) -> {
                    }
                    fragment.resourcesUtil.getString(R.string.depot_trade_buy_xetra) -> {
                    }
                }
            }
            1 -> {
                val detailData = p1 as DepotDetailData
                // Uses "name-asc" when no order has been saved.
                val sortOrder = fragment.userViewModel.userManager.prefs
                    .getString("pref_key_depot_entry_order", "name-asc")

                // The sorted list replaces the one in detailData before the adapter receives it,
                // so the adapter and later order callbacks see the sorted rows.
                detailData.depotDetailList = fragment.getSortedDepotDetailList(
                    sortOrder,
                    detailData.depotDetailList
                )

                fragment.binding?.recyclerView?.run {
                    // A new adapter is built on every load. firstInit is passed in before it is
                    // cleared below, so only the first build gets true.
                    adapter = DepotAdapter(fragment.requireActivity(), detailData, fragment.instrumentClickListener, fragment.watchlistCallbacks,
                        fragment.depotCallbacks,
                        fragment.depotType,
                        fragment.userManager.prefs.getBoolean("pref_key_show_depot_charts", false),
                        fragment.firstInit,
                        true,
                        false)
                }
                fragment.firstInit = false

                fragment.depotManager.updateValues(detailData.depot)
            }
            else -> {
                val order = p1 as DepotOrder
                Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.depot_trade_order_success),
                    Toast.LENGTH_LONG).show()

                // Expects a DepotAdapter to be attached; a null binding or adapter makes
                // this cast throw.
                val adapter = fragment.binding?.recyclerView?.adapter as DepotAdapter
                val detailData = adapter.detailData
                val instrument = detailData.depotDetailList.find { detail -> detail.depotInstrument?.depotInstrumentId == order.depotInstrumentId }
                if (instrument != null) {
                    val index = detailData.depotDetailList.indexOf(instrument)
                    detailData.depotDetailList.removeAt(index)
                    // Adapter positions are shifted by the header rows: with headerCount 1, list
                    // index 2 is adapter position 3.
                    adapter.notifyItemRemoved(index + adapter.headerCount)

                    // If no row matches, nothing is removed and the summary is not refreshed.
                    fragment.refreshSummaryValues()
                }
            }
        }
    }
}

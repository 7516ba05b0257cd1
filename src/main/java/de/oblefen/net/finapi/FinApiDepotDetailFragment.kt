/*
 * Shows one externally linked FinAPI depot. loadData asks depotManager for the detail, and
 * observeData sends each FinApiDepot it delivers to onDepotDetailLoaded. That method turns it into
 * a Depot header plus one DepotInstrument row per money-quoted security and installs a new
 * DepotAdapter. An edit click on a row opens an options bottom sheet, and the option picked there
 * comes back through the fragment-result listener that observeData registers.
 */
package de.oblefen.net.finapi

import app.actions.openInstrument
import android.os.Bundle
import de.oblefen.net.finapi.data.FinApiDepot
import bottomsheet.showOptionsBottomSheet
import de.oblefen.net.R
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.depots.DepotAdapter
import de.oblefen.net.depots.DepotDetailBaseFragment
import de.oblefen.net.depots.DepotDetailData
import de.oblefen.net.depots.DepotItemEditListener
import app.ads.list.DepotClickListener

class FinApiDepotDetailFragment : DepotDetailBaseFragment() {

    override var assetName: String = resourcesUtil.getString(R.string.all_asset)

    override fun loadData(forceUpdate: Boolean) {
        // The detail does not come back here; it arrives through depotManager.finApiDepotDetail,
        // which observeData subscribes to.
        depotManager.loadFinApiDepotDetail(depotId)
    }

    override fun observeData() {
        super.observeData()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view subscribes anew.
        depotManager.finApiDepotDetail.observe(viewLifecycleOwner) { depot -> onDepotDetailLoaded(depot) }

        // Registered on the activity's fragment manager and tied to the view's lifecycle, so it
        // goes away with the view; the key string must match the key the options sheet sets its
        // result under.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "OptionsBottomSheetFragment.FRAGMENT_RESULT_OPTION_KEY",
            viewLifecycleOwner
        ) { _, bundle -> onOptionsResultReceived(bundle) }
    }

    /** A depot detail arrived (or null): the list shows its positions under the depot's totals. */
    fun onDepotDetailLoaded(depot: FinApiDepot?) {
            // A null depot does nothing: the old list stays and firstInit keeps its value.
            depot?.let {
                // Missing money values in the totals become 0.0 and a missing currency becomes an
                // empty string, so the header always has numbers to show.
                val finApiDepot = Depot(
                    depotCurrency = it.currentTotal?.currency ?: "",
                    id = it.id,
                    name = it.name,
                    allValue = it.currentTotal?.amount ?: 0.0,
                    allPercent = it.totalProfitPercent,
                    allAbsolute = it.totalProfit?.amount ?: 0.0,
                    buyingPrice = it.entryTotal?.amount ?: 0.0,
                    todayAbsolute = it.totalDailyProfit?.amount ?: 0.0,
                    todayPercent = it.totalDailyProfitPercent
                )

                // Stays empty when securities or moneyQuotedSecurities is null, which gives a
                // header with no rows.
                val wrapperList = arrayListOf<DepotDetailWrapper>()
                // Every row takes the depot's currency, not one per security. worthAll and
                // worthToday keep the profit amounts as sent, while allAbsolute and todayAbsolute
                // divide them by the quantity, so a profit of 30 over 3 units gives 10.
                it.securities?.moneyQuotedSecurities?.map { security ->
                    // The instrument id goes into depotInstrumentId, which DepotAdapter opens for
                    // FinAPI rows.
                    val instrument = DepotInstrument(
                        id = security.id,
                        depotInstrumentId = security.instrumentId ?: 0,
                        isin = security.isin ?: "",
                        wkn = security.wkn ?: "",
                        name = security.name,
                        type = FinApiUtil.getInstrumentType(security.instrumentType),
                        amount = security.quantity.toString(),
                        amountRaw = security.quantity,
                        allPercent = security.profitPercent,
                        worthAll = security.profit?.amount ?: 0.0,
                        allAbsolute = calcAmountPerQuantity(
                            security.quantity,
                            security.profit?.amount ?: 0.0
                        ),
                        todayPercent = security.dailyProfitPercent,
                        worthToday = security.dailyProfit?.amount ?: 0.0,
                        todayAbsolute = calcAmountPerQuantity(
                            security.quantity,
                            security.dailyProfit?.amount ?: 0.0
                        ),
                        buyingPrice = security.entryValue?.amount ?: 0.0,
                        worth = security.currentValue?.amount ?: 0.0,
                        quote = security.currentQuote?.amount ?: 0.0,
                        currency = it.currentTotal?.currency ?: "",
                    )
                    wrapperList.add(DepotDetailWrapper(viewType = DepotDetailWrapper.VIEW_TYPE_ITEM, depotInstrument = instrument))
                }
                // Without a binding the adapter is not replaced, but firstInit is still cleared
                // below. Rows are sorted by the entry-order preference, which defaults to
                // name-asc, and charts show only when pref_key_show_depot_charts is on.
                binding?.recyclerView?.let { recyclerView ->
                    recyclerView.adapter = DepotAdapter(
                        requireActivity(),
                        DepotDetailData(
                            depot = finApiDepot,
                            depotDetailList = getSortedDepotDetailList(
                                userViewModel.userManager.preferences.getString(
                                    "pref_key_depot_entry_order",
                                    "name-asc"
                                ),
                                wrapperList
                            )
                        ),
                        depotItemClickListener,
                        depotItemEditClickListener,
                        watchlistItemEditClickListener,
                        DepotType.DEPOT_EXTERN.type,
                        userManager.preferences.getBoolean(
                            "pref_key_show_depot_charts",
                            false
                        ),
                        firstInit,
                        false,
                        true
                    )
                }
                // Every later load passes false as the firstInit argument of the new adapter.
                firstInit = false
            }
    }

    /** The options sheet's result for a position. */
    fun onOptionsResultReceived(bundle: Bundle) {
            // The picked option is matched by its displayed text, so it has to equal the resource
            // strings the edit listener put into the sheet.
            val result: String? =
                bundle.getString("OptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY")

            if (result == resourcesUtil.getString(R.string.pushes_set) ||
                result == resourcesUtil.getString(R.string.pushes_subscribed)
            ) {
            } else if (result == resourcesUtil.getString(R.string.remove_position)) {
            }
    }

    fun updateFinApiDepot() {
        // Uses the last detail the LiveData holds; before the first load that value is null and no
        // update is requested.
        val finApiDepot = depotManager.finApiDepotDetail.value
        finApiDepot?.let { depotManager.updateFinApiDepotDetail(it) }
    }

    val depotItemClickListener = object : DepotClickListener {
        override fun onInstrumentClick(instrument: Instrument) {
            activity?.let { instrumentUtil.openInstrument(it, instrument) }
        }
    }

    private fun calcAmountPerQuantity(quantityValue: Double, amount: Double): Double {
        // The amount per unit held. Amount 10 at quantity 0.5 gives 20, and at quantity 4 gives
        // 2.5. Quantity 0 gives 0 instead of dividing by zero.
        return if (quantityValue == 0.0) {
            0.0
        } else {
            amount / quantityValue
        }
    }

    val depotItemEditClickListener = object : DepotItemEditListener {
        override fun onDepotItemEditClick(instrument: DepotInstrument): Boolean {
            setOptionsResultFragmentListener()

            // The sheet starts from depotOptionEntries and is then adjusted by instrument type.
            val optionList: MutableList<String> =
                resources.getStringArray(R.array.depotOptionEntries).toMutableList()

            if (instrument.type == 1) { // shares
                // For a limited ISIN the pushes entry is replaced in place, so it keeps its
                // position in the list.
                if (elronexUtil.isLimited(instrument.isin)) {
                    optionList[optionList.indexOf(getString(R.string.pushes_set))] =
                        getString(R.string.pushes_subscribed)
                }
            } else {
                // Rows of any type other than 1 lose both options; a remove of an entry that is
                // absent leaves the list unchanged.
                optionList.remove(getString(R.string.remove_position))
                optionList.remove(getString(R.string.pushes_set))
            }

            this@FinApiDepotDetailFragment.showOptionsBottomSheet(
                tag = "DepotDetailFragment",
                context = requireActivity(),
                listOption = optionList,
                depotInstrument = instrument,
                watchListId = depotId
            )
            // True reports the edit click as handled, whereas the watchlist listener below returns
            // false for every click.
            return true
        }
    }

    val watchlistItemEditClickListener = object : DepotItemEditListener {
        override fun onDepotItemEditClick(instrument: DepotInstrument): Boolean {
            return false
        }
    }

    companion object {
        /**
         * Stores the id, the external depot type and the name in the arguments, and also sets
         * depotName on the instance right away.
         */
        fun newInstance(depotId: Int, depName: String): FinApiDepotDetailFragment {
            val fragment = FinApiDepotDetailFragment()
            val args = Bundle()
            args.putInt(ARG_KEY_ID, depotId)
            args.putInt(ARG_KEY_TYPE, DepotType.DEPOT_EXTERN.type)
            args.putString(ARG_KEY_NAME, depName)
            fragment.depotName = depName
            fragment.arguments = args
            return fragment
        }

        /** FinApiDepotDetailFunction kind 0: the observer of the depot detail. */
        @JvmStatic
        fun onDepotDetailLoaded(fragment: FinApiDepotDetailFragment, depot: FinApiDepot?): Any {
            // Forwards to the instance method and returns Unit, so the caller always gets a
            // non-null Any.
            fragment.onDepotDetailLoaded(depot)
            return Unit
        }

        /** FinApiDepotDetailFunction's other kind: the options sheet's result listener. */
        @JvmStatic
        fun onOptionsResultReceived(fragment: FinApiDepotDetailFragment, bundle: Bundle): Any {
            fragment.onOptionsResultReceived(bundle)
            return Unit
        }
    }
}

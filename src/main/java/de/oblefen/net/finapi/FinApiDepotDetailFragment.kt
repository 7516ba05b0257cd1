package de.oblefen.net.finapi

import android.os.Bundle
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
        depotManager.loadFinApiDepotDetail(depotId)
    }

    override fun observeData() {
        super.observeData()

        depotManager.finApiDepotDetail.observe(viewLifecycleOwner) { depot ->
            depot?.let {
                // Missing totals become 0.0, so the header always gets numbers even when the depot
                // response lacks them.
                val finApiDepot = Depot(
                    currency = it.currentTotal?.currency ?: "",
                    depotId = it.id,
                    depotAmount = it.currentTotal?.amount ?: 0.0,
                    depotProfitPercent = it.totalProfitPercent,
                    depotProfit = it.totalProfit?.amount ?: 0.0,
                    entryTotal = it.entryTotal?.amount ?: 0.0,
                    depotDailyProfit = it.totalDailyProfit?.amount ?: 0.0,
                    depotDailyProfitPercent = it.totalDailyProfitPercent
                )

                val wrapperList = arrayListOf<DepotDetailWrapper>()
                // map is used only for its side effect of filling wrapperList. A null securities
                // list leaves the depot with no rows.
                it.securities?.moneyQuotedSecurities?.map { security ->
                    val instrument = DepotInstrument(
                        id = security.id,
                        instrumentId = security.instrumentId ?: 0,
                        isin = security.isin ?: "",
                        wkn = security.wkn ?: "",
                        instrumentName = security.name,
                        type = FinApiUtil.getInstrumentType(security.instrumentType),
                        qtyValue = security.quantity.toString(),
                        profitPercent = security.profitPercent,
                        profit = security.profit?.amount ?: 0.0,
                        profitAverage = calcAmountPerQuantity(
                            security.quantity,
                            security.profit?.amount ?: 0.0
                        ),
                        dailyProfitPercent = security.dailyProfitPercent,
                        dailyProfit = security.dailyProfit?.amount ?: 0.0,
                        dailyProfitAverage = calcAmountPerQuantity(
                            security.quantity,
                            security.dailyProfit?.amount ?: 0.0
                        ),
                        entryValue = security.entryValue?.amount ?: 0.0,
                        currentValue = security.currentValue?.amount ?: 0.0,
                        closingValue = security.currentQuote?.amount ?: 0.0,
                        closingValueDate = it.currentTotal?.currency ?: "",
                    )
                    wrapperList.add(DepotDetailWrapper(item = instrument))
                }
                // Skipped when the view binding is already gone, so a late emission after the view
                // is destroyed does nothing.
                binding?.recyclerView?.let { recyclerView ->
                    recyclerView.adapter = DepotAdapter(
                        context = requireActivity(),
                        depotDetailData = DepotDetailData(
                            depot = finApiDepot,
                            itemList = getSortedDepotDetailList(
                                userViewModel.userManager.preferences.getString(
                                    "pref_key_depot_entry_order",
                                    "name-asc"
                                ),
                                wrapperList
                            )
                        ),
                        depotItemClickListener = depotItemClickListener,
                        depotItemEditClickListener = depotItemEditClickListener,
                        watchlistId = null,
                        depotType = DepotType.DEPOT_EXTERN.type,
                        showCharts = userManager.preferences.getBoolean(
                            "pref_key_show_depot_charts",
                            false
                        ),
                        listLoading = firstInit,
                        showLoadingIndicator = false,
                        isExtern = true
                    )
                }
                // Only the first rendered adapter gets listLoading true. Later emissions rebuild
                // the list without the loading state.
                firstInit = false
            }
        }

        // Registered on the activity's fragment manager with the view lifecycle, so it is dropped
        // when this view is destroyed. The key must match the one the options bottom sheet sends.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "OptionsBottomSheetFragment.FRAGMENT_RESULT_OPTION_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val result: String? =
                bundle.getString("OptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY")

            if (result == resourcesUtil.getString(R.string.pushes_set) ||
                result == resourcesUtil.getString(R.string.pushes_subscribed)
            ) {
            } else if (result == resourcesUtil.getString(R.string.remove_position)) {
            }
        }
    }

    fun updateFinApiDepot() {
        // Sends the last loaded depot back to the manager; nothing happens before the first load.
        val finApiDepot = depotManager.finApiDepotDetail.value
        finApiDepot?.let { depotManager.updateFinApiDepotDetail(it) }
    }

    override val depotItemClickListener = object : DepotClickListener {
        override fun onInstrumentClick(instrument: Instrument) {
            activity?.let { instrumentUtil.showInstrument(it, instrument) }
        }
    }

    private fun calcAmountPerQuantity(quantityValue: Double, amount: Double): Double {
        // Fractional holdings multiply, others divide. Amount 10 at quantity 0.5 gives 5, and at
        // quantity 4 gives 2.5. Quantity 0 gives 0 instead of dividing by zero.
        return if (quantityValue < 1) {
            amount * quantityValue
        } else {
            amount / quantityValue
        }
    }

    override val depotItemEditClickListener = object : DepotItemEditListener {
        override fun onDepotItemEditClick(instrument: DepotInstrument): Boolean {
            setOptionsResultFragmentListener()

            val optionList: MutableList<String> =
                resources.getStringArray(R.array.depotOptionEntries).toMutableList()

            // Type 1 is what FinApiUtil.getInstrumentType returns for "share" and for a missing
            // type.
            if (instrument.type == 1) { // shares
                if (elronexUtil.isSubscribed(instrument.isin)) {
                    // The entry is replaced in place, so the option keeps its position in the
                    // menu.
                    optionList[optionList.indexOf(getString(R.string.pushes_set))] =
                        getString(R.string.pushes_subscribed)
                }
            } else {
                // Instruments other than shares get neither the remove nor the push option.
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
            return true
        }
    }

    override val watchlistItemEditClickListener = object : DepotItemEditListener {
        override fun onDepotItemEditClick(instrument: DepotInstrument): Boolean {
            return false
        }
    }

    companion object {
        fun newInstance(depotId: Int, depName: String): FinApiDepotDetailFragment {
            val fragment = FinApiDepotDetailFragment()
            val args = Bundle()
            // ARG_KEY_TYPE is always DEPOT_EXTERN here. depotName is also set directly, but only
            // the arguments bundle survives fragment recreation.
            args.putInt(ARG_KEY_ID, depotId)
            args.putInt(ARG_KEY_TYPE, DepotType.DEPOT_EXTERN.type)
            args.putString(ARG_KEY_NAME, depName)
            fragment.depotName = depName
            fragment.arguments = args
            return fragment
        }
    }
}

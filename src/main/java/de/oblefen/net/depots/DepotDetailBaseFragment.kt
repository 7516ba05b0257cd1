/*
 * Shows one depot or watchlist as a RecyclerView of DepotDetailWrapper rows under a summary row,
 * and keeps that list in step with the user's edits. onCreate copies the depot id, type and name
 * from the arguments into fields and the DepotViewModel. onViewCreated takes the auth view model
 * from the activity, starts the observers, and then loads data either at once or after a biometric
 * prompt. Results from the swipe-options sheet come back through a fragment-result listener and
 * are dispatched to edit, sell, news-alert, order, delete, move or copy actions. Buy and sell
 * results change the matching row in place, and the adapter is then notified of that row.
 */
package de.oblefen.net.depots

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AuthViewModel
import app.account.UserManager
import app.flow.BaseMainActivity
import ads.AdManager
import ads.PrebidFinnetAdView
import app.base.InstrumentInfoProvider
import app.biometric.BiometricHelper
import data.DataLoader
import data.RefreshableFragment
import app.ui.binding.RefreshRecyclerBinding
import de.oblefen.net.R
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotOrder
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.data.repository.DepotEditRepository
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.util.FinnetLinearLayoutManager
import account.deletion.DialogClickListener
import app.util3.BaseEncoder
import extensions.getDepotViewModel
import extensions.truncateDecimals
import androidx.work.request.WorkHelpers
import app.navigation.NavTarget
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.showSnackBar
import app.collections.SortComparator
import app.actions.DepotEditState
import app.actions.InstrumentService
import app.actions.PushAlertManager

// Common base for depot and watchlist detail fragments
abstract class DepotDetailBaseFragment : RefreshableFragment(), DataLoader, InstrumentInfoProvider {

    /**
     * These collaborators are resolved lazily from Koin on first access, not when the fragment is
     * constructed.
     */
    val fragmentUtil: DepotEditState by inject()
    val instrumentUtil: InstrumentService by inject()
    val elronexUtil: PushAlertManager by inject()
    val userManager: UserManager by inject()
    val depotManager: DepotManager by inject()
    val biometricUtil: BiometricHelper by inject()
    val depotEditRepository: DepotEditRepository by inject()


    /**
     * A Koin-provided ViewModel scoped to this fragment, so it is kept across configuration
     * changes.
     */
    val viewModel: DepotViewModel by viewModel()
    private val adUtil: AdManager by inject()

    /**
     * Set in onCreateView; methods reach it through safe calls, so they do nothing when it is
     * null.
     */
    var binding: RefreshRecyclerBinding? = null
    /**
     * onCreate fills depotId, depotType and depotName from the arguments; they fall back to 0 and
     * "" when an argument is absent.
     */
    var depotId: Int = 0
    var depotType: Int = 0
    var depotName: String = ""
    var firstInit = true
    lateinit var inflater: LayoutInflater
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned in onViewCreated before observeData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: AuthViewModel
    override var isFragmentSecured: Boolean = true
    @Suppress("UNCHECKED_CAST")
    override var getLoadDataFun: () -> Unit = DepotLoadAction(this, 1) as () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RefreshRecyclerBinding.inflate(inflater, container, false)
        // Replaces whatever layout manager the inflated layout declares.
        binding.recyclerView.layoutManager = FinnetLinearLayoutManager(binding.recyclerView.context)
        this.binding = binding
        // Runs each time the view is recreated, before any load starts.
        depotManager.clearDepotDetailData()
        return binding.root
    }

    fun refreshSummaryValues() {
        // The adapter must be a DepotAdapter and the binding must exist, or this cast
        // throws.
        val adapter = binding?.recyclerView?.adapter as DepotAdapter
        val merged = adapter.detailData
        // All six totals are zeroed first so that repeated calls don't add onto earlier sums.
        merged.depot.buyingPrice = 0.0
        merged.depot.allValue = 0.0
        merged.depot.todayAbsolute = 0.0
        merged.depot.todayPercent = 0.0
        merged.depot.allAbsolute = 0.0
        merged.depot.allPercent = 0.0
        // Rows without a depotInstrument, such as header rows, add nothing. Example: buying prices
        // 100 and 200, worth 150 and 250, worthToday 5 and -2 give buyingPrice 300, allValue 400
        // and todayAbsolute 3; then allAbsolute 100, todayPercent 0.75 and allPercent 33.33.
        for (data in merged.depotDetailList) {
            data.depotInstrument?.let {
                merged.depot.buyingPrice += it.buyingPrice
                merged.depot.allValue += it.worth
                merged.depot.todayAbsolute += it.worthToday
            }
        }
        merged.depot.allAbsolute = merged.depot.allValue - merged.depot.buyingPrice
        merged.depot.todayPercent = (merged.depot.todayAbsolute / merged.depot.allValue) * 100
        merged.depot.allPercent =
            (merged.depot.allValue - merged.depot.buyingPrice) / merged.depot.buyingPrice * 100
        // Only adapter position 0, the summary row, is redrawn; the instrument rows are left as
        // they are.
        adapter.notifyItemChanged(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives 0 or an empty name, matching the field defaults.
        depotType = arguments?.getInt(ARG_KEY_TYPE) ?: 0
        viewModel.setDepotType(depotType)
        depotId = arguments?.getInt(ARG_KEY_ID) ?: 0
        viewModel.depotId = depotId
        depotName = arguments?.getString(ARG_KEY_NAME) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before observeData, which reads userViewModel.
        activity?.let {
            userViewModel = it.getDepotViewModel()
        }
        this.view?.showSnackBar(this, viewModel.snackBarText, LambdaDispatcher(11), false)
        observeData()
        // When biometrics can be used, loadData is not called here; BiometricAuthCallback receives
        // the outcome of the prompt.
        if (biometricUtil.canUseBiometric(requireContext(), true)) {
            biometricUtil.authenticate(this, BiometricAuthCallback(this, 0), true)
        } else {
            loadData(false)
        }

        // The banner gets the fragment lifecycle and is added only while the binding exists.
        binding?.container?.let { container ->
            PrebidFinnetAdView(requireContext(), lifecycle, adUtil.analysisOverviewTopBanner).apply {
                loadAd()
                container.addView(this)
            }
        }
    }

    /**
     * Becomes null once the binding is gone.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.refreshLayout
    /**
     * Needs userViewModel, so it is valid only after onViewCreated.
     */
    fun notifyNewStartPageSet() {
        userViewModel.busy.value = true
    }
    override fun observeData() {
        // Null emissions are ignored. Each non-null login state re-reads the saved entry order,
        // which defaults to "name-asc".
        userViewModel.loggedInStateObservable.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it != null) {
                userViewModel.updateDepotEntryOrder(userManager.preferences.getString("pref_key_depot_entry_order", "name-asc"))
                viewModel.isFreeListOnly.value = false
                // Logged out: a web depot or watchlist detail leaves the stack.
                DepotResultListener(this, 3).invoke(it)
            }
        })

        // canRegister asks for a reload (DepotAdapter sets it after a new chart period); kind 4
        // reloads and clears it.
        userViewModel.canRegisterObservable.observe(viewLifecycleOwner, Observer<Boolean>(DepotResultListener(this, 4)))

        // Each emitted order re-sorts the current list. applySortOrder requires a non-null order
        // whenever the adapter is a DepotAdapter.
        userViewModel.depotEntryOrderObservable.observe(
            viewLifecycleOwner,
            Observer<String?> { order -> applySortOrder(order) })
    }

    fun handleSwipeEditResult(bundle: Bundle) {
        val depotOrderOption: String? =
            bundle.getString("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY")
        val instrument: DepotInstrument? =
            bundle.getParcelable("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY")
        // This local depotId, taken from the result bundle, shadows the field inside this method
        // and is what the edit and sell screens receive.
        val depotId: Int =
            bundle.getInt("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_DEPOT_ID_KEY")

        // Options are matched against localized resource strings, so the sheet must send exactly
        // those labels. An option that matches no branch, or a null instrument, does nothing.
        when (depotOrderOption) {
            resourcesUtil.getString(R.string.all_modify) -> {
                instrument?.let {
                    // The listener is registered before the edit screen opens, so that screen's
                    // result under the edit request key reaches this fragment.
                    setDepotEditResultFragmentListener()
                    BaseEncoder.openDepotEdit(
                        activity = requireActivity(),
                        depotType,
                        depotId,
                        depotInstrument = it,
                        depotOrderType = DepotOrderType.EDIT
                    )
                }
            }
            // Follows the same pattern as editing: register the edit-key listener first, then open
            // the sell screen.
            resourcesUtil.getString(R.string.all_sell) -> {
                instrument?.let {
                    activity?.let { act ->
                        fragmentUtil.forwardResultToFragment(
                            supportFragmentManager = act.supportFragmentManager,
                            requestKey = "DepotBaseFragment.FRAGMENT_RESULT_EDIT_KEY",
                            viewLifecycleOwner = viewLifecycleOwner,
                            // Kind 2 applies the sale (or reloads) and updates the totals.
                            forwardingListener = DepotResultListener(this, 2)
                        )}
                    BaseEncoder.openDepotSell(
                        activity = requireActivity(),
                        depotType,
                        depotId,
                        instrument = it
                    )
                }
            }
            // The "on" and "off" options both call toggleNewsAlert, which flips the alert from its
            // current state, so the label only selects this route. Nothing happens unless
            // promptIfNeeded returns true.
            resourcesUtil.getString(R.string.all_push_news_alert_on) -> {

                if (elronexUtil.promptIfNeeded(requireActivity(), childFragmentManager))
                    instrument?.let { newsAlertInstrument ->
                        toggleNewsAlert(newsAlertInstrument)
                    }

            }
            resourcesUtil.getString(R.string.all_push_news_alert_off) -> {
                if (elronexUtil.promptIfNeeded(requireActivity(), childFragmentManager)) {
                    instrument?.let { newsAlertInstrument ->
                        toggleNewsAlert(newsAlertInstrument)
                    }
                }
            }
            // The order sheet receives a fresh Instrument whose only field set here is the ISIN.
            resourcesUtil.getString(R.string.all_instrument_order) -> {
                if (elronexUtil.promptIfNeeded(requireActivity(), childFragmentManager)) {
                    instrument?.let { depotInstrument ->
                        BaseEncoder.run {
                            requireActivity().showInstrumentOrderSheet(
                                instrumentUtil = instrumentUtil,
                                instrument = Instrument().apply { baseData.isin = depotInstrument.isin }
                            )
                        }
                    }
                }
            }
            resourcesUtil.getString(R.string.all_delete_instrument) -> {
                instrument?.let {
                    viewModel.onDeleteClick(it)
                }
            }
            // Move and copy share the same dialog and differ only in the isCopy flag.
            resourcesUtil.getString(R.string.all_move_instrument) -> {
                instrument?.let {
                    openChooseTargetDepotDialog(it)
                }
            }
            resourcesUtil.getString(R.string.all_copy_instrument) -> {
                instrument?.let {
                    openChooseTargetDepotDialog(it, true)
                }
            }
        }
    }

    /**
     * Acts only for web watchlists. A result of false or null from isCurrentlyWatchlistScreen
     * counts as "not current", and in that case empty edit data is posted.
     */
    private fun notifyWishlistChanged() {
        if (depotType == DepotType.WEB_WATCHLIST.type) {
            if (depotEditRepository.isCurrentlyWatchlistScreen() != true) {
                depotEditRepository.postValue(emptyEditData())
            } else {
                depotEditRepository.postInsertWatchlistResponseChanged()
            }
        }
    }

    /**
     * Flips whether the ISIN is on the limited list and shows a matching long toast.
     */
    private fun toggleNewsAlert(instrument: DepotInstrument) {
        if (elronexUtil.isLimited(instrument.isin)) {
            elronexUtil.removeLimitedIsin(instrument.isin)
            WorkHelpers.makeToast(requireContext(), Toast.LENGTH_LONG, "News-Alert inaktiv").show()
        } else {
            elronexUtil.addLimitedIsin(instrument.isin, instrument.name)
            WorkHelpers.makeToast(requireContext(), Toast.LENGTH_LONG, "News-Alert aktiv").show()
        }
    }

    /**
     * Nothing happens when there is no binding or the adapter is not a DepotAdapter.
     */
    fun applySortOrder(order: String?) {
        binding?.let { binding ->
            val adapter = binding.recyclerView.adapter
            if (adapter is DepotAdapter) {
                // The list is replaced by a sorted copy, and notifyDataSetChanged follows because
                // any row may have moved.
                adapter.detailData.depotDetailList =
                    getSortedDepotDetailList(order!!, adapter.detailData.depotDetailList)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    protected fun openChooseTargetDepotDialog(
        depotInstrument: DepotInstrument,
        isCopy: Boolean = false
    ) {
        // Both the lookup and the candidate list come from DepotOrderViewModel's cached lists.
        // WEB_DEPOT uses the depots; any other type uses the watchlists. currentDepot is null if
        // this depot isn't cached.
        val currentDepot =
            if (depotType == DepotType.WEB_DEPOT.type)
                DepotOrderViewModel.lastLoadedDepots.value?.find(::isCurrentDepot)
            else DepotOrderViewModel.lastLoadedWatchlists.value?.find(::isCurrentDepot)
        val allDepots =
            if (depotType == DepotType.WEB_DEPOT.type) DepotOrderViewModel.lastLoadedDepots.value
            else DepotOrderViewModel.lastLoadedWatchlists.value
        // If nothing has been cached, no dialog is shown.
        allDepots?.let {
            // A copy is filtered, so the cached list keeps the current depot. Example: cached ids
            // 3, 7 and 9 with depotId 7 list only 3 and 9.
            val availableDepots = ArrayList<Depot>()
            availableDepots.addAll(it)
            availableDepots.removeIf(::isCurrentDepot)
            val dialogAdapter = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                availableDepots
            )

            AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(
                    when (isCopy) {
                        true -> getString(R.string.depot_order_copy_instrument)
                        false -> getString(R.string.depot_order_move_instrument)
                    }
                )
                .setNegativeButton(android.R.string.cancel, DialogClickListener(0))
                .setAdapter(
                    dialogAdapter,
                    // The listener's flag is moveOrCopyDepotEntry's isMove.
                    DepotDialogClickListener(dialogAdapter, currentDepot, depotInstrument, !isCopy, this)
                )
                .show()
        }
    }

    /** Without registration a web depot or watchlist detail is taken off the stack. */
    fun popDetailFragmentIfHidden(canRegister: Boolean) {
        // Applies only to the web depot and web watchlist types.
        if (!canRegister && (depotType == DepotType.WEB_DEPOT.type || depotType == DepotType.WEB_WATCHLIST.type)) {
            activity?.let {
                // The cast assumes the host is a BaseMainActivity and throws ClassCastException
                // otherwise.
                val mainActivity = it as BaseMainActivity
                mainActivity.navigationManager.findFragment(TAG)?.let { fragment ->
                    mainActivity.navigationManager.removeFragment(fragment, TAG, NavTarget.DEPOTS)
                }
                // Commits even when no fragment was found under TAG.
                mainActivity.navigationManager.commit()
            }
        }
    }

    /**
     * Passed as a function reference to find and removeIf in openChooseTargetDepotDialog.
     */
    fun isCurrentDepot(depot: Depot): Boolean {
        return depot.id == depotId
    }

    /**
     * Matches a row by depotInstrumentId. If no row matches, nothing changes. The summary totals
     * are not recomputed here.
     */
    fun applyBuyOrder(order: DepotOrder, depotExchanges: DepotExchanges?) {
        val adapter = binding?.recyclerView?.adapter as DepotAdapter
        val merged = adapter.detailData
        val foundWrapper =
            merged.depotDetailList.firstOrNull { it.depotInstrument?.depotInstrumentId == order.depotInstrumentId }
        foundWrapper?.let {
            val wrapperIndex = merged.depotDetailList.indexOf(it)
            val instrumentToModify = merged.depotDetailList[wrapperIndex].depotInstrument
            instrumentToModify?.let { depotInstrument ->
                val correspondingListing =
                    depotExchanges?.listing?.find { listing -> listing.exchangeSymbol == depotInstrument.exchangeSymbol }

                // The order's quantity and price replace the position outright, and price is
                // treated as the total cost. Example: quantity 10, price 500, quote 60,
                // previous-day quote 58 and rate 1.0 give worthToday 20, allAbsolute 10 (60 - 50),
                // allPercent 20, worth 600 and worthAll 100.
                depotInstrument.amountRaw = order.quantity
                depotInstrument.amount = depotInstrument.amountRaw.toString().truncateDecimals()
                depotInstrument.buyingPrice = order.price
                depotInstrument.buyingPriceOriginal = order.orderQuote

                // The rate comes from the listing whose exchangeSymbol matches and is 1.0 when
                // there is no listing. Only previousDayQuote is multiplied by it.
                val worthTodayEur =
                    depotInstrument.quoteOriginal -
                            (depotInstrument.previousDayQuote * (correspondingListing?.exchangeRate
                                ?: 1.0))

                depotInstrument.worthToday = depotInstrument.amountRaw * worthTodayEur

                val worthAllAmountEur =
                    depotInstrument.amountRaw * depotInstrument.quoteOriginal / order.price
                depotInstrument.allAbsolute = depotInstrument.quoteOriginal - (order.price / order.quantity)
                depotInstrument.allPercent = (worthAllAmountEur * 100) - 100

                val worthAmountEur = depotInstrument.amountRaw * depotInstrument.quoteOriginal
                depotInstrument.worth = worthAmountEur
                depotInstrument.worthAll = (depotInstrument.worth - depotInstrument.buyingPrice)

            }
            // Rows sit after the adapter's header rows, so the list index is shifted by
            // headerCount.
            adapter.notifyItemChanged(wrapperIndex.plus(adapter.headerCount))

        }
    }

    /**
     * Like applyBuyOrder, this changes only the matching row and not the summary totals.
     */
    fun applySellOrder(order: DepotOrder, depotExchanges: DepotExchanges?) {
        val adapter = binding?.recyclerView?.adapter as DepotAdapter
        val merged = adapter.detailData
        val foundWrapper =
            merged.depotDetailList.firstOrNull { it.depotInstrument?.depotInstrumentId == order.depotInstrumentId }
        foundWrapper?.let {
            val wrapperIndex = merged.depotDetailList.indexOf(it)
            val instrumentToModify = merged.depotDetailList[wrapperIndex].depotInstrument
            // Decides below whether the adapter is told of a removal or of a change.
            var removed = false
            instrumentToModify?.let { depotInstrument ->
                if (depotInstrument.amountRaw == order.quantity) {
                    merged.depotDetailList.removeAt(wrapperIndex)
                    removed = true
                } else {
                    val correspondingListing =
                        depotExchanges?.listing?.find { listing -> listing.exchangeSymbol == depotInstrument.exchangeSymbol }
                    depotInstrument.amountRaw -= order.quantity
                    depotInstrument.amount = depotInstrument.amountRaw.toString().truncateDecimals()

                    val worthTodayEur =
                        depotInstrument.quoteOriginal -
                                (depotInstrument.previousDayQuote * (correspondingListing?.exchangeRate
                                    ?: 1.0))
                    depotInstrument.worthToday = depotInstrument.amountRaw * worthTodayEur

                    val buyingPriceTotal =
                        depotInstrument.amountRaw * (depotInstrument.buyingPriceOriginal * (correspondingListing?.exchangeRate
                            ?: 1.0))
                    depotInstrument.buyingPrice = buyingPriceTotal

                    val worthAmountEur = depotInstrument.amountRaw * depotInstrument.quoteOriginal
                    depotInstrument.worth = worthAmountEur
                    depotInstrument.worthAll = (depotInstrument.worth - depotInstrument.buyingPrice)

                }
            }
            // The position is computed from the index found before removal, which is where the
            // removed row used to be.
            val adapterPosition = wrapperIndex.plus(adapter.headerCount)
            when (removed) {
                true -> adapter.notifyItemRemoved(adapterPosition)
                else -> adapter.notifyItemChanged(adapterPosition)
            }
        }
    }

    // Entries between header rows (view type 0) are sorted block by block
    fun getSortedDepotDetailList(
        depotEntryOrder: String,
        originList: List<DepotDetailWrapper>
    ): MutableList<DepotDetailWrapper> {
        // Header rows (view type 0) stay where they are, and each run of entries between them is
        // sorted on its own. Example: [H1, c, a, b, H2, e, d] with name-asc becomes [H1, a, b, c,
        // H2, d, e].
        val sortedList = ArrayList<DepotDetailWrapper>()
        val toSort = ArrayList<DepotDetailWrapper>()

        for (detailWrapper in originList) {

            if (detailWrapper.viewType == 0) {
                if (toSort.isNotEmpty()) {
                    val sortedBucket = sortDepotList(toSort, depotEntryOrder)
                    sortedList.addAll(sortedBucket)
                    // toSort is reused for the next block, so it is emptied after each flush.
                    toSort.clear()
                }
                sortedList.add(detailWrapper)
            } else {
                toSort.add(detailWrapper)
            }
        }

        // This flushes the entries after the last header. If the list has no headers at all, the
        // whole list is sorted here as one block.
        if (toSort.isNotEmpty()) {
            val sortedBucket = sortDepotList(toSort, depotEntryOrder)
            sortedList.addAll(sortedBucket)
            toSort.clear()
        }

        return sortedList
    }

    /**
     * Results posted under TAG are routed to handleSwipeEditResult. viewLifecycleOwner must exist,
     * so this has to be called while the view is alive.
     */
    fun setOptionsResultFragmentListener() {
        fragmentUtil.forwardResultToFragment(
            supportFragmentManager = requireActivity().supportFragmentManager,
            requestKey = TAG,
            viewLifecycleOwner = viewLifecycleOwner,
            forwardingListener = { bundle -> handleSwipeEditResult(bundle) }
        )
    }

    fun setDepotEditResultFragmentListener() {
        // Does nothing when the fragment has no activity.
        activity?.let { act ->
            fragmentUtil.forwardResultToFragment(
                supportFragmentManager = act.supportFragmentManager,
                requestKey = "DepotBaseFragment.FRAGMENT_RESULT_EDIT_KEY",
                viewLifecycleOwner = viewLifecycleOwner,
                // Kind 1 reloads after a buy and applies an edit to its row and the totals.
                forwardingListener = { bundle -> notifyWishlistChanged(); DepotResultListener(this, 1)(bundle) }
            )
        }
    }

    /**
     * Returns the same TAG that popDetailFragmentIfHidden uses to look up the fragment.
     */
    override fun tag(): String = TAG

    companion object {
        /**
         * Used both as the fragment tag for navigation lookup and as the request key for options
         * results.
         */
        const val TAG = "DepotDetailFragment"

        /**
         * The argument keys are declared var, so reassigning one changes the key that onCreate
         * reads.
         */
        var ARG_KEY_ID = "ARG_KEY_ID"

        var ARG_KEY_NAME = "ARG_KEY_NAME"

        var ARG_KEY_TYPE = "ARG_KEY_TYPE"

        /**
         * Order strings that match no case fall back to SortComparator.DEFAULT. sortedWith returns
         * a new list and is stable, so entries that compare equal keep their relative order.
         */
        private fun sortDepotList(
            toSort: java.util.ArrayList<DepotDetailWrapper>,
            depotEntryOrder: String
        ): List<DepotDetailWrapper> = when (depotEntryOrder) {
            "name-asc" -> toSort.sortedWith(SortComparator.NAME_ASC)
            "name-desc" -> toSort.sortedWith(SortComparator.NAME_DESC)
            "quoteToday-asc" -> toSort.sortedWith(SortComparator.QUOTE_ASC)
            "quoteToday-desc" -> toSort.sortedWith(SortComparator.QUOTE_DESC)
            "todayPerformance-asc" -> toSort.sortedWith(SortComparator.TODAY_PERFORMANCE_ASC)
            "todayPerformance-desc" -> toSort.sortedWith(SortComparator.TODAY_PERFORMANCE_DESC)
            "todayAmount-asc" -> toSort.sortedWith(SortComparator.TODAY_AMOUNT_ASC)
            "todayAmount-desc" -> toSort.sortedWith(SortComparator.TODAY_AMOUNT_DESC)
            "allPerformance-asc" -> toSort.sortedWith(SortComparator.ALL_PERFORMANCE_ASC)
            "allPerformance-desc" -> toSort.sortedWith(SortComparator.ALL_PERFORMANCE_DESC)
            "allAmount-asc" -> toSort.sortedWith(SortComparator.ALL_AMOUNT_ASC)
            "allAmount-desc" -> toSort.sortedWith(SortComparator.ALL_AMOUNT_DESC)
            "worthAll-asc" -> toSort.sortedWith(SortComparator.WORTH_ALL_ASC)
            "worthAll-desc" -> toSort.sortedWith(SortComparator.WORTH_ALL_DESC)
            "sumOverall-asc" -> toSort.sortedWith(SortComparator.SUM_OVERALL_ASC)
            "sumOverall-desc" -> toSort.sortedWith(SortComparator.SUM_OVERALL_DESC)
            else -> toSort.sortedWith(SortComparator.DEFAULT)
        }


    }

}

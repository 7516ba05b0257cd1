/*
 * Backs the depot and watchlist order screens with two-way data binding: editable text properties
 * (amount, quote, buying price, date, notes) parse their input and rebuild an immutable DepotOrder
 * copy on every change. Selecting an exchange pulls the quote, currency and exchange rate from the
 * loaded DepotExchanges and can recompute the buying price. Overview loads run in viewModelScope;
 * app and web results both land in a MediatorLiveData, and each also refreshes a shared depot name
 * list. orderType must be assigned before any price, amount, quote or exchange setter runs,
 * because those setters read it. Property changes reach bound views through a lazily created
 * PropertyChangeRegistry.
 */
package de.oblefen.net.depots

import android.widget.EditText
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.BR
import de.oblefen.net.R
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotOrder
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Listing
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.data.repository.UserRepository
import de.oblefen.net.data.task.GetDepotUseCase
import extensions.replaceEuroSign
import extensions.truncateDecimals
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.launch
import org.koin.core.component.get
import app.account.UserManager
import util.FinKeyUtil
import util.ResourcesUtil
import util.TextFormatUtil

/**
 * Implements Observable by hand rather than extending BaseObservable, so the registry and
 * notifyPropertyChanged at the end of the class serve every setter below.
 */
abstract class DepotOrderViewModel constructor(
    internal val getDepotUseCase: GetDepotUseCase
) : SnackBarViewModel(), Observable {

    /**
     * Each helper is resolved through Koin's get() on first access, not at construction.
     */
    val resourcesUtil: ResourcesUtil by lazy { get() }
    internal val userManager: UserManager by lazy { get() }
    val textFormatUtil: TextFormatUtil by lazy { get() }
    internal val finKeyUtil: FinKeyUtil by lazy { get() }
    internal val userRepository: UserRepository by lazy { get() }

    private val _loginSuccess: MutableLiveData<UserManager?> = MutableLiveData()
    val loginSuccess: LiveData<UserManager?> = _loginSuccess

    private val _localDepotData: MutableLiveData<LocalDepotData?> = MutableLiveData()
    val localDepotData: LiveData<LocalDepotData?> = _localDepotData

    /**
     * The internal backing LiveData objects are written by the loader classes and top-level fetch
     * functions that receive this view model.
     */
    internal val _depotDetailData: MutableLiveData<DepotDetailData?> = MutableLiveData()
    val depotDetailData: MutableLiveData<DepotDetailData?> = _depotDetailData

    /**
     * Web and app overviews are kept apart so that each can be a separate mediator source.
     */
    val _webDepotOverview: MutableLiveData<List<DepotOverviewWrapper>?> = MutableLiveData()
    internal val _appDepotOverview: MutableLiveData<List<DepotOverviewWrapper>?> = MutableLiveData()

    /**
     * Holds whichever overview list arrived last; it does not combine the two sources.
     */
    val depotOverviewMediator = MediatorLiveData<List<DepotOverviewWrapper>?>()

    internal val _depotExchanges: MutableLiveData<DepotExchanges?> = MutableLiveData()
    val depotExchanges: LiveData<DepotExchanges?> = _depotExchanges

    internal val _depotOrderResult: MutableLiveData<DepotOrder?> = MutableLiveData()
    val depotOrderResult: LiveData<DepotOrder?> = _depotOrderResult

    internal val _depotOrderDeleteResult: MutableLiveData<DepotOrder?> = MutableLiveData()
    val depotOrderDeleteResult: LiveData<DepotOrder?> = _depotOrderDeleteResult

    private val _depotNames: MutableLiveData<List<Depot>?> = MutableLiveData()
    /**
     * Set by loadDepotOverview so that the next overview to arrive replaces the name list instead
     * of being merged into it.
     */
    private var replaceDepotNames = false
    val depotNames: LiveData<List<Depot>?> = _depotNames

    private var _priceCurrency: MutableLiveData<String?> = MutableLiveData()
    val priceCurrency: LiveData<String?> = _priceCurrency

    internal val _depotSellListing: MutableLiveData<Listing?> = MutableLiveData()
    val depotSellListing: LiveData<Listing?> = _depotSellListing

    /** Cleared when the login state changes (DepotDetailBaseFragment). */
    val isFreeListOnly: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Both overview sources feed the mediator and the list of depot names
        val viewModel: DepotOrderViewModel = this as DepotViewModel
        // Both sources end in the same handler, so the app and web paths differ only in which
        // LiveData fired.
        depotOverviewMediator.addSource(_appDepotOverview) { overviewWrapperList ->
            setDepotOverviewAndNames2(viewModel, overviewWrapperList)
        }
        depotOverviewMediator.addSource(_webDepotOverview) { overviewWrapperList ->
            setDepotOverviewAndNames(viewModel, overviewWrapperList)
        }
    }

    /**
     * Assigned only by the depotType setter; reading it before depotType has been set throws, and
     * setDepotType(Int) does not assign it.
     */
    lateinit var landingDepotTitle: String
    /**
     * Read by the amount, quote and selectedExchange setters, and so also by the depotInstrument
     * setter, which assigns amount and quote; it must be set before any of them runs.
     */
    lateinit var orderType: DepotOrderType

    private var currentDepotType: DepotType = DepotType.WEB_DEPOT

    /**
     * Setting this also picks the landing title; types other than WEB_DEPOT and WEB_WATCHLIST get
     * an empty title.
     */
    var depotType: DepotType
        get() = currentDepotType
        set(value) {
            currentDepotType = value
            landingDepotTitle = when (value) {
                DepotType.WEB_DEPOT -> resourcesUtil.loadString(R.string.depot_order_title_depot)
                DepotType.WEB_WATCHLIST -> resourcesUtil.loadString(R.string.depot_order_title_watchlist)
                else -> ""
            }
        }

    /**
     * Captured once from the default locale when the view model is created.
     */
    private val decimalSeparator = DecimalFormatSymbols().decimalSeparator

    /**
     * Stays 1.0 until an exchange is selected, so prices computed earlier are not converted.
     */
    var exchangeRate: Double = 1.0

    var previouslySelectedExchange: String = ""

    /**
     * Pushes the instrument's values through the property setters, and each of those setters
     * rewrites depotOrder.
     */
    var depotInstrument: DepotInstrument = DepotInstrument()
        set(value) {
            field = value
            amount = value.amount
            notes = field.notes
            buyingDate = field.buyingDate
            quote = textFormatUtil.formattedWithMaxDecimals(field.buyingPriceOriginal).truncateDecimals()
            // Assigned after quote, so in BUY mode or after user edits it overwrites the price
            // that the quote setter just computed with the instrument's stored buying price.
            buyingPrice = textFormatUtil.formattedWithMaxDecimals(field.buyingPrice).truncateDecimals()
            _priceCurrency.value = field.currency
        }

    /**
     * Never changed in place; every setter replaces it with a copy, so earlier references keep
     * their old values.
     */
    internal var depotOrder: DepotOrder = DepotOrder()

    var depotInstrumentType = 0

    var selectedExchange: String = ""
        set(value) {
            field = value
            // Flags a switch only between two non-empty values: going from "" to "A" does not set
            // the flag, "A" to "B" does.
            if (previouslySelectedExchange.isNotEmpty() && previouslySelectedExchange != value) {
                isExchangeChanged = true
            }
            previouslySelectedExchange = value
            // With no loaded exchanges or no matching listing, only the field and the binding
            // notification change.
            val selectedListing = _depotExchanges.value?.listing?.firstOrNull { it.exchange == value }
            selectedListing?.let {
                depotOrder = depotOrder.copy(exchangeSymbol = it.exchangeSymbol)
                quoteHeader = "${textFormatUtil.formatWithPreference(it.quote)} ${it.currency.replaceEuroSign()}"
                // The rate is stored before the quote is set, so the quote setter called below
                // already converts with this listing's rate.
                exchangeRate = it.exchangeRate
                val currencyEqual = _priceCurrency.value == it.currency
                // BUY always takes the listing's quote; EDIT does so only after user edits and
                // when the listing's currency differs from the current price currency. Example:
                // quantity 10, quote 2.5, rate 1.1 gives a buying price of 27.5.
                if (orderType == DepotOrderType.BUY || (isDataModifiedFromUser && !currencyEqual && orderType == DepotOrderType.EDIT)) {
                    depotOrder = depotOrder.copy(orderQuote = it.quote)
                    quote = textFormatUtil.formatWithPreference(it.quote)
                    buyingPrice =
                        textFormatUtil.formattedWithMaxDecimals(depotOrder.quantity * it.quote * exchangeRate).truncateDecimals()
                }
                // The loop finds the same first matching listing as the lookup above and publishes
                // it as the sell listing.
                if (this.orderType == DepotOrderType.SELL) {
                    var detailExchange: Listing? = null
                    val details = depotExchanges.value?.listing
                    if (details != null) {
                        for (listing in details) {
                            if (listing.exchange == value) {
                                detailExchange = listing
                                break
                            }
                        }
                    }
                    if (detailExchange != null) {
                        this.quote = textFormatUtil.formatWithPreference(it.quote)
                        _depotSellListing.value = detailExchange
                    }
                }
                // Updated last, so the currency comparison above still sees the previous currency.
                _priceCurrency.value = it.currency
                this.depotInstrument.exchangeSymbol = it.exchangeSymbol
            }
            notifyPropertyChanged(BR.selectedExchange)
        }

    /**
     * Looks up the first depot with exactly this name; with no name list or no match, only the
     * field changes.
     */
    var selectedDepot: String = ""
        set(value) {
            field = value
            _depotNames.value?.firstOrNull { it.name == value }?.apply {
                depotId = id
            }
        }

    var amount: String = ""
        set(value) {
            field = value.truncateDecimals()
            // When parsing yields NaN the previous quantity stays in depotOrder, but canSubmit is
            // still recomputed from the new text.
            val amountDecimal: Double = textFormatUtil.parseTwoDecimals(field)
            if (!amountDecimal.isNaN()) {
                depotOrder = depotOrder.copy(quantity = amountDecimal)
                // Price is orderQuote × quantity × exchangeRate: amount 4 at quote 12.5 and rate
                // 1.0 gives 50; a NaN quote leaves the price untouched.
                if (orderType == DepotOrderType.BUY || isDataModifiedFromUser) {
                    if (!depotOrder.orderQuote.isNaN()) {
                        buyingPrice = textFormatUtil.formattedWithMaxDecimals(depotOrder.orderQuote * amountDecimal * exchangeRate)
                            .truncateDecimals()
                        depotOrder = depotOrder.copy(price = depotOrder.orderQuote * amountDecimal * exchangeRate)
                    }
                }
            }
            updateCanSubmit()
            notifyPropertyChanged(BR.amount)
        }

    var buyingDate = ""
        set(value) {
            field = value
            depotOrder = depotOrder.copy(orderDate = value)
            notifyPropertyChanged(BR.buyingDate)
        }

    /**
     * Unlike amount and quote, this setter does not recompute canSubmit.
     */
    var buyingPrice: String = ""
        set(value) {
            field = value.truncateDecimals()
            val priceDecimal = textFormatUtil.parseTwoDecimals(field)
            if (!priceDecimal.isNaN()) {
                depotOrder = depotOrder.copy(price = priceDecimal)
            }

            notifyPropertyChanged(BR.buyingPrice)
        }

    @Bindable
    var canSubmit: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.canSubmit)
        }

    /**
     * Once true, amount and quote edits recompute the buying price in EDIT and SELL mode too, not
     * only in BUY mode.
     */
    var isDataModifiedFromUser: Boolean = false

    var quote: String = ""
        set(value) {
            field = value.truncateDecimals()
            val quoteDecimal = textFormatUtil.parseTwoDecimals(field)

            if (!quoteDecimal.isNaN()) {
                depotOrder = depotOrder.copy(orderQuote = quoteDecimal)
                // Mirrors the amount setter with the roles swapped: the new quote times the stored
                // quantity and exchange rate gives the price.
                if (orderType == DepotOrderType.BUY || isDataModifiedFromUser) {
                    if (!depotOrder.quantity.isNaN()) {
                        buyingPrice = textFormatUtil.formattedWithMaxDecimals(depotOrder.quantity * quoteDecimal * exchangeRate)
                            .truncateDecimals()
                        depotOrder = depotOrder.copy(price = depotOrder.quantity * quoteDecimal * exchangeRate)
                    }
                }
            }
            updateCanSubmit()
            notifyPropertyChanged(BR.quote)
        }

    init {
        // Runs after quote is declared; a sell listing already loaded fills the quote.
        if (_depotSellListing.value != null)
            this.quote = "${textFormatUtil.formatWithPreference(
                _depotSellListing.value!!.quote
            )} ${_depotSellListing.value!!.currency.replaceEuroSign()}"
    }

    @Bindable
    var quoteDate = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.quoteDate)
        }

    /**
     * Display text for the selected listing; it does not touch depotOrder.
     */
    var quoteHeader: String = ""
        set(value) {
            field = value.truncateDecimals()
            notifyPropertyChanged(BR.quoteHeader)
        }

    var notes: String = ""
        set(value) {
            field = value
            depotOrder = depotOrder.copy(notes = value)
            notifyPropertyChanged(BR.notes)
        }

    // region landingPage

    fun checkLocalDepotAvailable() {
        // Without an app user nothing is loaded; unlike loadDepotOverview, this does not set
        // replaceDepotNames.
        if (userManager.hasAppUser()) {
            if (depotType == DepotType.WEB_DEPOT) {
                loadAppDepotOverview()
            } else {
                loadAppWatchlistOverview()
            }
        }
    }

    fun loadDepotOverview() {
        // The name list is rebuilt from the overviews of this load
        replaceDepotNames = true
        if (userManager.hasAppUser()) {
            // APP_DEPOT loads the app depot overview here, while the web branch below loads a
            // depot overview only for WEB_DEPOT and a watchlist overview for every other type.
            if (depotType == DepotType.WEB_DEPOT || depotType == DepotType.APP_DEPOT) {
                loadAppDepotOverview()
            } else {
                loadAppWatchlistOverview()
            }
        }
        // With both user kinds, two loads run at once; whichever result arrives first replaces the
        // names and the other is merged in.
        if (userManager.hasWebUser()) {
            if (depotType == DepotType.WEB_DEPOT) {
                loadWebDepotOverview()
            } else {
                loadWebWatchlistOverview()
            }
        }
    }

    /**
     * Each loader gets this view model and posts its results into the internal LiveData fields.
     */
    fun loadAppDepotOverview() {
        viewModelScope.launch {
            AppDepotOverviewLoader(this@DepotOrderViewModel).load()
        }
    }

    fun loadWebDepotOverview() {
        viewModelScope.launch {
            WebDepotOverviewLoader(this@DepotOrderViewModel).load()
        }
    }

    fun loadAppWatchlistOverview() {
        viewModelScope.launch {
            fetchAppWatchlistOverview()
        }
    }

    fun loadWebWatchlistOverview() {
        viewModelScope.launch {
            fetchWebWatchlistOverview(this@DepotOrderViewModel)
        }
    }

    companion object {
        /**
         * Companion-level, so these lists are shared by every instance of the view model.
         */
        internal val _lastLoadedDepots: MutableLiveData<List<Depot>?> = MutableLiveData()
        val lastLoadedDepots: LiveData<List<Depot>?> = _lastLoadedDepots

        internal val _lastLoadedWatchlists: MutableLiveData<List<Depot>?> = MutableLiveData()
        val lastLoadedWatchlists: LiveData<List<Depot>?> = _lastLoadedWatchlists

        /** The app overview arrived (DepotListConsumer kind 0): as setDepotOverviewAndNames. */
        @JvmStatic
        fun setDepotOverviewAndNames2(viewModel: DepotOrderViewModel, overviewWrapperList: List<DepotOverviewWrapper>?) =
            setDepotOverviewAndNames(viewModel, overviewWrapperList)

        /** An overview arrived: it becomes the mediator's value and feeds the depot name list. */
        @JvmStatic
        fun setDepotOverviewAndNames(viewModel: DepotOrderViewModel, overviewWrapperList: List<DepotOverviewWrapper>?) {
            // The mediator simply takes the latest list, so an app result can be overwritten by a
            // later web result and the reverse.
            viewModel.depotOverviewMediator.value = overviewWrapperList

            // The first overview of each load replaces the depot name list; later ones are
            // appended through mergeDepotNames. A null overview list throws at the !!.
            if (viewModel._depotNames.value == null || viewModel.replaceDepotNames) {
                viewModel.replaceDepotNames = false
                viewModel._depotNames.value = overviewWrapperList!!.filter { it.depot?.name != null }.map { it.depot!! }
            } else {
                viewModel.mergeDepotNames(overviewWrapperList!!)
            }
        }
    }

    // Publishes the first depot of the overview together with the matching title texts
    internal fun setLocalDepotData(overviewWrapperList: List<DepotOverviewWrapper>) {
        val title = resourcesUtil.loadString(if (depotType == DepotType.WEB_DEPOT) R.string.depots_title_web_depots else R.string.depots_title_web_watchlists)
        val subtitle = resourcesUtil.loadString(if (depotType == DepotType.WEB_DEPOT) R.string.depots_subtitle_depot else R.string.depots_subtitle_watchlist)
        // With no entry carrying a depot, _localDepotData keeps its previous value.
        overviewWrapperList.firstOrNull { it.depot != null }?.depot?.let {
            _localDepotData.value = LocalDepotData(title, subtitle, it)
        }
    }

    /**
     * Called by the amount and quote setters; the quote check only asks for non-empty text.
     */
    fun updateCanSubmit() {
        val amountCheck = when (orderType) {
            // In SELL mode the entered amount may not exceed the holding: amountRaw 5 with amount
            // "7" blocks submit, and unparseable text compares against NaN, which is false.
            DepotOrderType.SELL -> depotInstrument.amountRaw >= textFormatUtil.parseTwoDecimals(amount)
            else -> amount.isNotEmpty()
        }
        val quoteCheck = quote.isNotEmpty()
        canSubmit = amountCheck && quoteCheck
    }

    /**
     * Locks on this instance; the caller only reaches this when _depotNames already has a value,
     * which the !! below relies on.
     */
    @Synchronized
    fun mergeDepotNames(overviewWrapperList: List<DepotOverviewWrapper>) {
        // Entries are appended without removing duplicates, so the same depot can appear twice.
        val names = _depotNames.value!!.toMutableList()
        names.addAll(overviewWrapperList.filter { it.depot?.name != null }.map { it.depot!! })

        val bankTransfer = resourcesUtil.loadString(R.string.depot_choose_without_depot)
        val keep = resourcesUtil.loadString(R.string.depot_keep)

        // Entries named like the two special choices are moved to the front, keeping their
        // relative order.
        val filter = names.filter {
            it.name == bankTransfer ||
                    it.name == keep
        }
        names.removeAll(filter)
        names.addAll(0, filter)

        _depotNames.value = names
    }

    /**
     * Both depot kinds count as depots; both watchlist kinds do not.
     */
    fun isDepot(): Boolean = when (depotType) {
        DepotType.WEB_DEPOT, DepotType.APP_DEPOT -> true
        else -> false
    }
    // endregion

    // region depotDetail
    fun loadDepotDetail(id: Int) {
        viewModelScope.launch {
            fetchDepotDetail(id)
        }
    }
    // endregion

    // region depotOrderActionsheet
    fun loadDepotExchanges(depotInstrument: DepotInstrument, exchangeFilter: String = "") {
        // exchangeFilter defaults to an empty string and is passed to the loader unchanged.
        viewModelScope.launch {
            DepotExchangeLoader(this@DepotOrderViewModel, depotInstrument, exchangeFilter).load()
        }
    }
    // endregion

    // region depotPostOrder
    fun onSubmitClick() {
        // Submits the order built up in depotOrder by the property setters.
        viewModelScope.launch {
            postDepotOrder()
        }
    }
    // endregion

    // region depotDeleteOrder
    fun onDeleteClick(depotInstrument: DepotInstrument) {
        viewModelScope.launch {
            deleteDepotOrder(this@DepotOrderViewModel, depotInstrument)
            // Runs inside the same coroutine after deleteDepotOrder returns, and marks the name
            // list for replacement.
            loadDepotOverview()
        }
    }
    // endregion

    fun onTextChanged(view: EditText) {
        view.text.run {
            // Moves the cursor to the end whenever the text contains the locale decimal separator.
            if (contains(decimalSeparator)) {
                view.setSelection(view.text.length)
            }
        }
    }

    // Sets the type only, the landing title stays unchanged
    fun setDepotType(value: Int) {
        // Any unknown value falls through to APP_WATCHLIST.
        currentDepotType = when (value) {
            DepotType.WEB_DEPOT.type -> DepotType.WEB_DEPOT
            DepotType.WEB_WATCHLIST.type -> DepotType.WEB_WATCHLIST
            DepotType.APP_DEPOT.type -> DepotType.APP_DEPOT
            else -> DepotType.APP_WATCHLIST
        }
    }

    /**
     * Written by the selectedDepot setter through the matching depot.
     */
    var depotId: Int = 0

    /**
     * Set by the selectedExchange setter and never reset within this class.
     */
    var isExchangeChanged = false

    // region Observable section

    private var registry: PropertyChangeRegistry? = null

    /**
     * The registry is created under the lock on first registration; adding happens outside the
     * lock.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (registry == null) {
                registry = PropertyChangeRegistry()
            }
        }
        registry?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Returns quietly if no callback was ever registered.
        val callbacks = synchronized(this) { registry } ?: return
        callbacks.remove(callback)
    }

    /**
     * Setters calling this before any view binds are no-ops because the registry is still null.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        val callbacks = synchronized(this) { registry } ?: return
        callbacks.notifyCallbacks(this, fieldId, null)
    }
    //endregion
}

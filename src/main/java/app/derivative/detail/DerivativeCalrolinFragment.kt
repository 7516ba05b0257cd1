/*
 * Shows a derivative's detail screen: its calrolin chart, three fact groups and, when ads are
 * enabled, three banner ads. loadData starts two independent coroutines in the view model's scope.
 * One fetches the derivative, using the selected exchange key when one is set, and splits its
 * facts by the first three headlines of facts4_item. The other fetches the calrolin. Results go
 * into the view model's mutable holders, and the observers registered in observeData pass them to
 * the adapter. A failed request shows a snackbar, and onResume reloads once after chart settings
 * set defaultFullscreen.
 */
package app.derivative.detail

import app.instruments.ui.IntegrationViewHolder

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ChartFragment
import app.base.ScreenTrackable
import app.ui2.LazyPresenterHolder
import chartsettings.ChartSettingsFragment
import commodity.LiveDataObserverWrapper
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result
import instrument.detail.BaseInstrumentFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import push.adapter.DelegatingPushAdapter
import tracking.Tracker
import ui.arbitrage.ArbitrageAdapter
import app.actions.DepotEditState
import app.actions.ActionInvoker

/**
 * Shows a derivative's calrolin and three fact groups; the details and the calrolin are loaded
 * by two separate requests through the fragment's DerivativeDetailViewModel.
 */
class DerivativeCalrolinFragment :
    BaseInstrumentFragment<LazyPresenterHolder, ArbitrageAdapter>(), ChartFragment, ScreenTrackable {

    private val tracker: Tracker by inject()

    override val fragmentUtil: DepotEditState by inject()

    /**
     * Scoped to this fragment and built by viewModelFactory, so loadData's writes and
     * observeData's reads go to the same instance.
     */
    private val derivativeViewModel by viewModels<DerivativeDetailViewModel> { viewModelFactory }

    /**
     * Built from the tab_other string plus a fixed suffix, so resourcesUtil must be usable while
     * the property is initialised.
     */
    override var assetName: String =
        resourcesUtil.getString(R.string.tab_other) + "_DerivativeCalrolinFragment"

    /**
     * The reload hook always forces a refresh, unlike the onResume reload.
     */
    override var getLoadDataFun: () -> Unit = { loadData(true) }

    override fun tag() = "DerivativeCalrolinFragment"
    override fun createAdapter(
        fragmentManager: FragmentActivity,
        recyclerView: RecyclerView
    ): LazyPresenterHolder {
        // The adapter gets the view's lifecycle, not the fragment's.
        val lifecycleOwner = viewLifecycleOwner.lifecycle
        // Assigns the lateinit field before returning it; onInstrumentLoaded, updateInstrument and
        // the observers all read adapter and fail if this has not run.
        adapter = LazyPresenterHolder(
            fragmentManager,
            this, lifecycleOwner, recyclerView
        )
        return adapter
    }

    override lateinit var adapter: LazyPresenterHolder

    /**
     * Each banner config is first filled with the instrument's info and only then handed to the
     * presenter, top, MREC and footer in that order.
     */
    override fun onInstrumentLoaded(instrument: Instrument) {
        if (!trackingService.adsEnabled) return
        fragmentService.fillInstrumentInfo(instrument, trackingService.derivativeDetailTopBanner)
        fragmentService.fillInstrumentInfo(instrument, trackingService.derivativeDetailMrecBanner)
        fragmentService.fillInstrumentInfo(instrument, trackingService.derivativeDetailFooterBanner)
        adapter.getPresenter().addBannerAdTop(trackingService.derivativeDetailTopBanner)
        adapter.getPresenter().addBannerAdMrec(trackingService.derivativeDetailMrecBanner)
        adapter.getPresenter().addBannerAdFooter(trackingService.derivativeDetailFooterBanner)
    }

    override fun updateInstrument(instrument: Instrument?) {
        if (instrument != null) {
            // with(IntegrationViewHolder) brings that object's members into scope for the
            // addIntegration call; nothing is added for a null instrument.
            with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(600, instrument) }
        }
        // The base class still receives null instruments, after the integration has been added.
        super.updateInstrument(instrument)
    }

    override fun toolbarColor() = R.id.bannerContainerTop
    override fun statusBarColor() = R.id.bannerContainerTop

    override fun navigationIcon() = R.id.bannerContainerFooter
    override fun isNavigationVisible() = true
    override fun isCollapsible() = false

    override fun getViewModel() = derivativeViewModel

    override fun toolbarData() = state
    override fun emptyValue() = "-"

    /** The footer's action opens the depot edit for this derivative (ActivityCallback kind 1). */
    override fun footerAction(): () -> Any? = ActivityCallback(this, 1)::invoke

    /** The instrument the depot edit is opened with. */
    fun getEditTarget() = instrument

    override fun loadData(forceRefresh: Boolean) {
        super.loadData(forceRefresh)
        // Only indices 0 to 2 are read, so facts4_item needs at least three entries.
        val headlineTexts = resources.getStringArray(R.array.facts4_item)
        val viewModel = derivativeViewModel
        val derivativeInstrumentId = instrument.baseData.id
        val headlines0 = headlineTexts[0]
        val headlines1 = headlineTexts[1]
        val headlines2 = headlineTexts[2]
        // Captured now so the request uses the preferred arbitrage valid at load time
        val preferredArbitrage = selectedExchangeKey
        // This and the calrolin request at the end run concurrently with no ordering, so the facts
        // and the chart can arrive in either order.
        viewModel.viewModelScope.launch {
            val result = if (preferredArbitrage != null)
                viewModel.derivativeDetailUseCase.getDerivativeWithPreferredArbitrage(
                    forceRefresh,
                    derivativeInstrumentId.toString(),
                    preferredArbitrage
                )
            else
                viewModel.derivativeDetailUseCase.getDerivative(
                    forceRefresh,
                    derivativeInstrumentId.toString()
                )

            // Any result that is not Success is cast to Result.Error for the snackbar.
            if (result is Result.Success) {
                // The overview is published before the fact groups, so its observer fires first
                // for this load.
                viewModel.mutableOverview.value = result.data
                // Headline 0 feeds news, 1 quotes and 2 fundamentals, and observeData maps these
                // to setFacts indices 0, 2 and 1 respectively.
                viewModel.mutableNews.value =
                    viewModel.derivativeDetailUseCase.getFactsByFactHeadline(
                        result.data.facts,
                        listOf(headlines0)
                    )
                viewModel.mutableQuotes.value =
                    viewModel.derivativeDetailUseCase.getFactsByFactHeadline(
                        result.data.facts,
                        listOf(headlines1)
                    )
                viewModel.mutableFundamentals.value =
                    viewModel.derivativeDetailUseCase.getFactsByFactHeadline(
                        result.data.facts,
                        listOf(headlines2)
                    )
            } else
                viewModel.showSnackBarMessage((result as Result.Error))
        }
        // Uses the same view model and instrument id as the request above.
        val arbitrageViewModel = derivativeViewModel
        val arbitrageInstrumentId = instrument.baseData.id
        arbitrageViewModel.viewModelScope.launch {
            val result =
                arbitrageViewModel.derivativeDetailUseCase.getCalrolin(
                    forceRefresh,
                    arbitrageInstrumentId.toString()
                )

            if (result is Result.Success)
                arbitrageViewModel.mutableChart.value = result.data
            else
                arbitrageViewModel.showSnackBarMessage(result as Result.Error)

        }
    }

    override fun toolbarGradientColor() = R.string.tab_arbitrage_as_wkn_title
    override fun secondaryGradientColor(): Int? = null

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped with the view and re-added
     * with each new one.
     */
    override fun observeData() {
        super.observeData()
        // Bound to viewLifecycleOwner so the observers are removed with the view and not added
        // twice when it is recreated.
        // The loaded derivative's quote header, chart and integrations (ActionInvoker kind 6).
        derivativeViewModel.overview.observe(viewLifecycleOwner, LiveDataObserverWrapper<Any?>({ updateVisibleView(ActionInvoker(6, this, it as Instrument)) }, 5))

        // The calrolin result goes to the adapter as it is, with no cast.
        derivativeViewModel.chart.observe(viewLifecycleOwner, LiveDataObserverWrapper<Any?>({ adapter.setCalrolin(it) }, 5))

        derivativeViewModel.news.observe(viewLifecycleOwner, LiveDataObserverWrapper<Any?>({ adapter.setFacts(0, it) }, 5))

        derivativeViewModel.fundamentals.observe(viewLifecycleOwner, LiveDataObserverWrapper<Any?>({ adapter.setFacts(2, it) }, 5))

        derivativeViewModel.quotes.observe(viewLifecycleOwner, LiveDataObserverWrapper<Any?>({ adapter.setFacts(1, it) }, 5))
    }

    override fun onResume() {
        super.onResume()
        // The flag is a shared static on ChartSettingsFragment and is cleared before reloading, so
        // a later resume does not reload again; the reload does not force a refresh.
        if (ChartSettingsFragment.defaultFullscreen) {
            ChartSettingsFragment.defaultFullscreen = false
            loadData(false)
        }
    }
}

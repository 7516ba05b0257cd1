/*
 * Shows instrument facts and banners for one instrument. loadData launches
 * LoadExchangeRateCoroutine in the view model's scope, and the view model then publishes the
 * instrument and the headline-filtered facts. observeData routes those two LiveData streams to
 * InstrumentFactsCallback, which stores the instrument in state and fills the presenter's list.
 * Banner ads are added from onInstrumentLoaded, and the banner drawer is shown in
 * updateInstrument. The drawer is cleared in onPause, and also through BackStackChangeListener,
 * which is registered only between onResume and onPause.
 */
package app.viewmodel

import app.instruments.ui.IntegrationViewHolder

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.ViewTypeAdapter
import app.base.RealtimeBaseFragment
import app.base.ScreenTrackable
import instrument.detail.BaseDetailInstrumentFragment
import app.navigation.FragmentStackManager
import app.recyclerview.RecyclerDelegate
import banner.ArbitrageDrawerController
import base.viewmodel.SnackBarViewModel
import chartsettings.ChartSettingsFragment
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.data.local.room.entity.Instrument
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import de.oblefen.net.R

/**
 * Fragment showing the exchange rate calrolin of an instrument.
 */
class ExchangeRateCalrolinFragment :
    RealtimeBaseFragment<RecyclerDelegate, ViewTypeAdapter>(), ScreenTrackable {

    /**
     * Assigned only in createAdapter, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var adapter: RecyclerDelegate

    /**
     * The drawer is shown from updateInstrument only while this is non-null.
     */
    var selectedInstrument: Instrument? = null

    /**
     * Koin resolves this lazily on first access, using the named qualifier. It is public so that
     * BackStackChangeListener can clear it.
     */
    val drawerViewModel: ArbitrageDrawerController by inject(named("S&P500"))

    private val exchangeRateViewModel: ExchangeRateViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * Holds the shared listener collection that backStackListener joins in onResume and leaves in
     * onPause.
     */
    private val backStackListeners: FragmentStackManager by inject()

    /**
     * The suffix keeps this asset name apart from the news list fragment's, which uses the same
     * resource prefix.
     */
    override var assetName: String =
        resourcesUtil.getString(R.string.s5_string_03f5) + "_ExchangeRateCalrolinFragment"

    override fun getViewModel(): SnackBarViewModel {
        return exchangeRateViewModel
    }

    override fun createAdapter(
        activity: FragmentActivity,
        recyclerView: RecyclerView
    ): RecyclerDelegate {
        // viewLifecycleOwner is only available once the view exists, so createAdapter must not run
        // before the view is created.
        adapter = RecyclerDelegate(activity, this, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }

    /**
     * Returns the same state that InstrumentFactsCallback kind 0 writes each loaded instrument
     * into.
     */
    fun getDetailLiveData() = state

    override fun tag(): String = "ExchangeRateCalrolinFragment"

    override fun observeData() {
        super.observeData()
        // Kind 0 handles the instrument; kind 1 rebuilds the fact rows, header and last-asset
        // item.
        exchangeRateViewModel.instrument.observe(viewLifecycleOwner, Observer(InstrumentFactsCallback(this, 0)))
        exchangeRateViewModel.factWrappers.observe(viewLifecycleOwner, Observer(InstrumentFactsCallback(this, 1)))
    }

    override fun loadData(forceRefresh: Boolean) {
        super.loadData(forceRefresh)
        val viewModel = exchangeRateViewModel
        val instrumentId = instrument.baseData.id
        // These strings are the headlines the coroutine passes to getFactsByFactHeadline to select
        // which facts to publish.
        val factHeadlines = resources.getStringArray(2130903088).toList()
        viewModel.viewModelScope.launch(
            block = LoadExchangeRateCoroutine(viewModel, forceRefresh, instrumentId, factHeadlines)
        )
    }

    override fun updateInstrument(instrument: Instrument?) {
        // For a null instrument, the presenter integrations and banner tag are skipped, but super
        // is still called.
        instrument?.let { init ->
            with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(601, init) }
            with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(605, init) }
            adapter.getPresenter().handleBannerTag(init, "")
        }
        // The drawer is shown for selectedInstrument, not for the instrument argument.
        selectedInstrument?.let { selected ->
            val activity = requireActivity() as NavigationBaseActivity
            drawerViewModel.show(activity.binding.bannerContainer, selected)
        }

        super.updateInstrument(instrument)
    }

    override fun onInstrumentLoaded(instrument: Instrument) {
        // With ads disabled, neither banner is filled nor added to the presenter.
        if (!trackingService.adsEnabled) return
        fragmentService.fillInstrumentInfo(
            instrument,
            trackingService.exchangeRateDetailTopBanner
        )
        fragmentService.fillInstrumentInfo(
            instrument,
            trackingService.exchangeRateDetailFooterBanner
        )
        adapter.getPresenter().addBannerAdTop(
            trackingService.exchangeRateDetailTopBanner
        )
        adapter.getPresenter().addBannerAdFooter(
            trackingService.exchangeRateDetailFooterBanner
        )
    }

    override fun onResume() {
        super.onResume()
        // The same backStackListener instance is added here and removed in onPause, so the remove
        // matches it.
        backStackListeners.listeners.add(backStackListener)
        // The shared flag is reset before reloading, so a later resume does not reload again. This
        // reload does not force a refresh.
        if (ChartSettingsFragment.defaultFullscreen) {
            ChartSettingsFragment.defaultFullscreen = false
            loadData(false)
        }
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity() as NavigationBaseActivity
        // Clearing here, as well as in BackStackChangeListener, keeps the drawer from staying in
        // the activity's container after this fragment pauses.
        drawerViewModel.clear(activity.binding.bannerContainer)
        backStackListeners.listeners.remove(backStackListener)
    }

    /**
     * This is created once, at construction, so it is ready before the first onResume and stays
     * the same object for the fragment's lifetime.
     */
    private val backStackListener = BackStackChangeListener(this)
}

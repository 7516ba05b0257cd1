/*
 * Runs the share detail screen's load-and-render cycle. loadData picks an exchange and starts
 * three separate coroutine loads on one shared ShareDetailViewModel, and observeData turns that
 * view model's LiveData emissions into list items on the adapter's presenter. The adapter is built
 * in createAdapter and then read by onInstrumentLoaded, updateInstrument and every observer, so
 * createAdapter must run before them. A background collection of
 * ReviewStateViewModel.currentSearch starts in onViewCreated and is cancelled in onDestroyView,
 * which ties it to the view's life.
 */
package app.fragments

import ui.listviewmodel.ExpandableVideoListViewModel
import app.actions.ActionInvoker
import app.actions.DepotEditState
import app.actions.ReviewStateViewModel
import app.instrument.feed.ExpandableVideoController
import app.instruments.ui.IntegrationViewHolder
import app.process.StateFlowCollector
import app.serialization2.ActionFunction0
import base.viewmodel.SnackBarViewModel
import commodity.LiveDataObserverWrapper
import home.ActionDispatcher
import instrument.detail.BaseInstrumentFragment
import push.adapter.DelegatingPushAdapter
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Share detail screen that loads share data, calrolin and balances from one ShareDetailViewModel view model
 * into a ExpandableVideoListViewModel list. It also collects ReviewStateViewModel.currentQuery while its view
 * exists.
 */
open class CommonShareCalrolinFragment : BaseInstrumentFragment<ExpandableVideoListViewModel, ExpandableVideoController>() {

    /**
     * Builds the DepotEditState bound to this fragment on the first read of fragmentUtil and
     * reuses it after that.
     */
    private val fragmentUtilLazy = lazy { DepotEditState(this) }

    /**
     * viewModels scopes the view model to this fragment, so every load and observer in this class
     * reaches the same ShareDetailViewModel instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelDelegate: Lazy<ShareDetailViewModel> =
        viewModels(factoryProducer = ActionFunction0(this, 19) as () -> ViewModelProvider.Factory)

    /**
     * Assigned only in createAdapter, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var adapter: ExpandableVideoListViewModel
    override var assetName: String = "${resourcesUtil.getString(R.string.strategy_share_data)}_CommonShareCalrolinFragment"

    /**
     * Must be assigned by onViewCreated before onDestroyView cancels it.
     */
    private lateinit var stateFlowJob: Job

    /**
     * The exchange the share is loaded for; chosen on the first load. It is the base's
     * selectedExchangeKey, which the exchanges list sets before it reloads.
     */
    private var title: String?
        get() = selectedExchangeKey
        set(value) {
            // Writes go through to the base property, so a chosen exchange stays set across later
            // loadData calls and the fallback in loadData runs only while none is chosen.
            selectedExchangeKey = value
        }

    /**
     * Stores the adapter in the field as well as returning it, because presenter lookups elsewhere
     * read the field; it is tied to the view lifecycle, not the fragment's.
     */
    final override fun createAdapter(host: FragmentActivity, recyclerView: RecyclerView): ExpandableVideoListViewModel {
        adapter = ExpandableVideoListViewModel(host, this, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }

    /**
     * Each banner gets the instrument info before it is added, and the banners go onto the
     * presenter in the order top, mrec, footer; with ads disabled the list gets no banners.
     */
    final override fun onInstrumentLoaded(instrument: Instrument) {
        if (trackingService.adsEnabled) {
            val definitions = fragmentService
            definitions.fillInstrumentInfo(instrument, trackingService.shareDetailTopBanner)

            val mrecDefinitions = fragmentService
            mrecDefinitions.fillInstrumentInfo(instrument, trackingService.shareDetailMrecBanner)

            val footerDefinitions = fragmentService
            footerDefinitions.fillInstrumentInfo(instrument, trackingService.shareDetailFooterBanner)

            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdMrec(trackingService.shareDetailMrecBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }

    final override fun updateInstrument(instrument: Instrument?) {
        // Only a non-null instrument adds an integration entry to the presenter; a null one goes
        // straight to the base handling.
        instrument?.let {
            with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(600, it) }
        }
        super.updateInstrument(instrument)
    }
    /**
     * Every view model access in this class goes through this one lazily created instance.
     */
    fun getDetailViewModel(): ShareDetailViewModel = viewModelDelegate.value

    /**
     * Open so that subclasses can change how the instrument is shown; the default passes an
     * ActionInvoker bound to this fragment and the instrument to updateVisibleView.
     */
    open fun updateInstrumentView(instrument: Instrument) {
        updateVisibleView(ActionInvoker(8, this, instrument))
    }
    final override val fragmentUtil: DepotEditState get() = fragmentUtilLazy.value

    final override fun getViewModel(): SnackBarViewModel = getDetailViewModel()

    final override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // Fall back to the preferred exchange, then to the instrument's own exchange
        if (this.title == null) {
            val helper = this.preferencesUtil
            // An unset preference reads as "", and a blank value counts as no choice. If both the
            // preference and the instrument's exchange are blank, title stays null and loadShare
            // receives null.
            if (!helper.getString("pref_key_preferred_exchange", "").isBlank()) {
                this.title = helper.getString("pref_key_preferred_exchange", "")
            }
            if (this.title == null && !instrument.baseData.exchange.isBlank()) {
                this.title = instrument.baseData.exchange
            }
        }

        // Each load runs as its own coroutine in viewModelScope, so they finish in any order and
        // outlive the view. Results come back only through the LiveData observed in observeData.
        val shareViewModel = getDetailViewModel()
        val id = instrument.baseData.id
        val commons = resources.getStringArray(R.array.types_share_commons).toList()
        val performance = resources.getStringArray(R.array.types_performance).toList()
        // Read once here, so a later change to title does not affect this load.
        val exchange = this.title

        shareViewModel.viewModelScope.launch {
            shareViewModel.loadShare(exchange, refresh, id, commons, performance)
        }

        val calrolinViewModel = getDetailViewModel()
        val calrolinId = instrument.baseData.id
        calrolinViewModel.viewModelScope.launch {
            calrolinViewModel.loadCalrolin(refresh, calrolinId)
        }

        val balancesViewModel = getDetailViewModel()
        val balancesId = instrument.baseData.id
        balancesViewModel.viewModelScope.launch {
            balancesViewModel.loadBalances(refresh, balancesId)
        }

        // On refresh the list scrolls back to the top; a missing binding or list skips the scroll.
        if (refresh) {
            val listBinding = this.binding
            if (listBinding != null) {
                val resultsList = listBinding.resultsList
                if (resultsList != null) {
                    resultsList.scrollToPosition(0)
                }
            }
        }
    }

    final override fun observeData() {
        super.observeData()

        // A null emission throws at the !!. Each emission sets state, redraws and then
        // re-registers the state observer with the new instrument; removing the old observers
        // first keeps just one registered.
        getDetailViewModel().instrumentLiveData.observe(viewLifecycleOwner) { instrument ->
            state.value = instrument
            updateInstrumentView(instrument!!)
            updateInstrument(instrument)

            getDetailViewModel().instrumentStateLiveData.removeObservers(viewLifecycleOwner)
            getDetailViewModel().instrumentStateLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(ActionDispatcher(2, this, instrument), 8)
            )
        }

        getDetailViewModel().calrolinLiveData.observe(viewLifecycleOwner) { list ->
            val facts = list!!
            // A null list throws at the !! before any change reaches the view.
            updateVisibleView {
                val controller = adapter.getPresenter()
                val calrolin = controller.items
                    .filterIsInstance<CommonViewType.Calrolin>()
                    .firstOrNull { it.javaClass == CommonViewType.Calrolin::class.java }
                // At most one Calrolin item is kept (the arbitrage row, a subclass, is not it). The
                // first emission adds it, and later ones replace its facts in place.
                if (calrolin == null) {
                    controller.addItem(CommonViewType.Calrolin(controller.arbitrageViewType, facts), facts.size)
                } else {
                    calrolin.facts = facts
                }
            }
        }

        getDetailViewModel().chartPerformanceLiveData.observe(viewLifecycleOwner) { list ->
            val facts = list!!
            // Each emission leaves exactly one ChartPerformance item: old ones are removed before
            // the new one is added, and the held view holder is made recyclable again first.
            updateVisibleView {
                val controller = adapter.getPresenter()
                // Replace an existing chart item and release its view holder
                if (controller.items.filterIsInstance<CommonViewType.ChartPerformance>().firstOrNull() != null) {
                    controller.performanceHolder?.setIsRecyclable(true)
                    controller.performanceHolder = null
                    controller.removeItemsOfType(CommonViewType.ChartPerformance::class)
                }
                controller.addItem(CommonViewType.ChartPerformance(controller.chartViewType, facts), facts.size)
            }
        }
    }

    final override fun onDestroyView() {
        try {
            // The collection is stopped before the base tears down the view.
            stateFlowJob.cancel(null)
        } catch (e: CancellationException) {
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The coroutine runs on Dispatchers.IO in a new scope that no lifecycle owns, so only the
        // cancel in onDestroyView ends it; the collector receives this fragment.
        stateFlowJob = CoroutineScope(Dispatchers.IO).launch {
            ReviewStateViewModel.currentSearch.collect(
                StateFlowCollector(1, this, this@CommonShareCalrolinFragment)
            )
        }
    }
    override fun tag(): String = "CommonShareCalrolinFragment"
}

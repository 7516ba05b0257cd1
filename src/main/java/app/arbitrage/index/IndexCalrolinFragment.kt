/*
 * Fragment that shows an index detail screen. loadData fetches the index through the view model's
 * use case and writes the instrument and three fact lists. observeData observes the instrument and
 * those fact lists and feeds each into the adapter's presenter as a typed row, sending the
 * instrument's tracking link once. Ad banners are added when the instrument is loaded. A flow
 * collector runs on the IO dispatcher from onViewCreated until onDestroyView cancels it.
 */
package app.arbitrage.index

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.actions.ReviewStateViewModel
import app.analysis2.ViewModelStoreProvider
import app.base.RealtimeBaseFragment
import app.base.ScreenTrackable
import app.charts.DeferredUpdate
import app.instrument.tabs.ThunkAction
import app.process.ProcessFlowCollector
import analysis.detail.FactoryLambda
import arbitrage.ArbitrageAdapter
import base.viewmodel.SnackBarViewModel
import bond.overview.adapter.BondOverviewAdapter
import chartsettings.ChartSettingsFragment
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Result
import de.oblefen.net.depots.DepotsLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import push.adapter.DelegatingPushAdapter
import tracking.ClickTrackerFactory
import java.util.concurrent.CancellationException

@Suppress("unused")
class IndexCalrolinFragment : RealtimeBaseFragment<ArbitrageAdapter,
        BondOverviewAdapter>(), ScreenTrackable {

    override var assetName: String = resourcesUtil.getString(R.string.fragment_indices_main) + "_IndexCalrolinFragment"

    /**
     * Assigned in createAdapter, so any use of it before that call throws.
     */
    override lateinit var adapter: ArbitrageAdapter

    override fun getViewModel(): SnackBarViewModel {
        return indexViewModel
    }

    private lateinit var stateFlowJob: Job

    /**
     * Returns the base class's state holder, which the instrument observer in observeData sets to
     * each loaded instrument.
     */
    fun stateData(): androidx.lifecycle.MutableLiveData<Any?> {
        return state
    }

    override fun createAdapter(
        fragmentManager: FragmentActivity,
        recyclerView: RecyclerView
    ): ArbitrageAdapter {
        adapter = ArbitrageAdapter(
            fragmentManager,
            this,
            viewLifecycleOwner.lifecycle,
            recyclerView
        )
        return adapter
    }

    override fun onInstrumentLoaded(instrument: Instrument) {

        // With ads disabled no banners are filled or added. Each banner gets the instrument's info
        // before the presenter receives it.
        if(trackingService.adsEnabled) {
            fragmentService.fillInstrumentInfo(
                instrument,
                trackingService.indexDetailTopBanner
            )

            fragmentService.fillInstrumentInfo(
                instrument,
                trackingService.indexDetailMrecBanner
            )

            fragmentService.fillInstrumentInfo(
                    instrument,
                    trackingService.indexDetailFooterBanner
            )

            adapter.getPresenter().addBannerAdTop(trackingService.indexDetailTopBanner)
            adapter.getPresenter().addBannerAdMrec(trackingService.indexDetailMrecBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.indexDetailFooterBanner)
        }
    }

    /**
     * The click tracker is built on its first use in observeData, and the synchronized lazy builds
     * it once even if threads race.
     */
    private val trackingServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        ClickTrackerFactory(this, 1))
    private val clickTracker by trackingServiceLazy

    private val factoryLambda = FactoryLambda(this, 28)
    /**
     * NONE skips locking, so this owner lazy must only be read from one thread.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, FactoryLambda(factoryLambda, 29))
    /**
     * The view model is created on first access, for example through getViewModel or observeData,
     * using the store, factory and creation-extras producers passed here.
     */
    @Suppress("UNCHECKED_CAST")
    private val indexViewModel: IndexDetailViewModel by ViewModelLazy(
            IndexDetailViewModel::class,
            ViewModelStoreProvider(ownerLazy, 24) as () -> ViewModelStore,
        DepotsLambda(this, 20) as () -> ViewModelProvider.Factory, ViewModelStoreProvider(
            ownerLazy, 25
        ) as () -> CreationExtras
    )

    /**
     * Belongs to the fragment instance, not the view, so the link is not tracked again when the
     * view is recreated and observeData registers new observers.
     */
    private var trackingSent = false
    override fun observeData() {

        indexViewModel.instrumentLiveData.observe(viewLifecycleOwner, { instrument ->
            state.value = instrument
            // the tracking link is sent only once
            if (!trackingSent) {
                trackingSent = true
                // An empty tracking link is marked as sent but never tracked.
                if (instrument.baseData.trackingLink.length > 0) {
                    clickTracker.track(instrument.baseData.trackingLink)
                }
            }

            updateVisibleView( DeferredUpdate(2, this, instrument))
        })

        // The header and current-data rows are added only while a context is available. The
        // last-value row below is added whether or not a context is available.
        indexViewModel.factsLiveData.observe(viewLifecycleOwner, { facts ->
            context?.let { context ->

                val factAdapter = adapter.getPresenter()
                val filterTitles = context.resources.getStringArray(
                    R.array.filter_headlines
                ).toList()

                // Header text is the first fact's headerName only when the list is non-empty and
                // that first fact has viewType 0. An empty list, or a first fact with viewType 3,
                // gives an empty title.
                factAdapter.addItem(CommonViewType.Header(
                    factAdapter.factHeaderType,
                    if (!facts.isNullOrEmpty() && facts.first().viewType == 0)
                        facts.first().headerName
                    else ""
                ))

                // The row carries the facts together with the filter_headlines titles, and the
                // fact count goes with it.
                factAdapter.addItem(
                    CommonViewType.CurrentData(
                        factAdapter.rowType,
                        facts,
                        filterTitles
                    ), facts.size
                )
            }

            adapter.getPresenter().addItem(CommonViewType.LastAssetValue(adapter.getPresenter().lastValueType, facts, resources.getString(R.string.fragment_detail_instrument_global_filter_last_asset_header)),
                facts.size
            )

            context?.let { context ->
                updateVisibleView(
                    ThunkAction(this, facts, context, 5)
                )
            }
        })

        // Chart and low-high rows are added inside an updateVisibleView callback, not directly in
        // the observer.
        indexViewModel.chartFactsLiveData.observe(viewLifecycleOwner, { facts ->
            updateVisibleView {
                adapter.getPresenter().addItem(CommonViewType.ChartPerformance(adapter.getPresenter().chartPerformanceType, facts), facts.size)
            }
        })

        indexViewModel.lowHighFactsLiveData.observe(viewLifecycleOwner, { facts ->
            updateVisibleView {
                adapter.getPresenter().addItem(CommonViewType.LowHighWithHeader(adapter.getPresenter().lowHighType, facts), facts.size)
            }
        })
    }

    override fun onDestroyView() {
        try {
            // Cancels the collector started in onViewCreated. It runs in its own IO scope, which
            // no lifecycle cancels, so without this it would outlive the view.
            stateFlowJob.cancel()
        } catch (ce: CancellationException) {
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Consumes the shared flag: it is reset first, so a single set leads to one reload with
        // refresh false.
        if(ChartSettingsFragment.defaultFullscreen) {
            ChartSettingsFragment.defaultFullscreen = false
            loadData(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector receives both the coroutine scope and this fragment.
        stateFlowJob = CoroutineScope(Dispatchers.IO).launch {
            ReviewStateViewModel.currentSearch.collect(
                ProcessFlowCollector(8, this, this@IndexCalrolinFragment)
            )
        }

        // number of viewed instruments is incremented
        val timesViewed = preferencesUtil
            .getInt(
                "pref_key_times_instrument_viewed",
                0
            ) + 1

        // Writes the counter back, so each view creation adds one. The first visit stores 1, since
        // the default read is 0.
        preferencesUtil
            .putInt(
            timesViewed,
            "pref_key_times_instrument_viewed"
        )
    }

    /**
     * The string arrays are read before launching, while the fragment is attached. The coroutine
     * runs in viewModelScope, so it can finish after the view is gone.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        val viewModel = indexViewModel
        val indexId = instrument.baseData.id
        val factHeadlines = resources.getStringArray(R.array.fact_headlines).toList()
        val secondaryFactHeadlines = resources.getStringArray(R.array.secondary_fact_headlines).toList()
        val lowHighFactHeadlines = resources.getStringArray(R.array.low_high_fact_headlines).toList()

        viewModel.viewModelScope.launch {
            val useCase = viewModel.getIndexUseCase
            // The index id is passed as a string, and refresh is forwarded unchanged.
            val indexResponse = useCase.getIndex(refresh, indexId.toString())

            // Any result that is not Success is cast to Error and shown as a snackbar. The early
            // return leaves the instrument and all three fact lists unchanged.
            if (indexResponse !is Result.Success) {
                viewModel.showSnackBarMessage(indexResponse as Result.Error)
                return@launch
            }

            viewModel.mutableInstrument.value = indexResponse.data
            // Main and chart facts come from the same response filtered by different headline
            // lists, factHeadlines and secondaryFactHeadlines.
            viewModel.mutableFacts.value = viewModel.getIndexUseCase
                .getFactsByFactHeadline(indexResponse.data.facts, factHeadlines)
            viewModel.mutableChartFacts.value = viewModel.getIndexUseCase
                .getFactsByFactHeadline(indexResponse.data.facts, secondaryFactHeadlines)
            // Low-high facts go through filterFactsByFactHeadline, not getFactsByFactHeadline.
            viewModel.mutableLowHighFacts.value = useCase
                .filterFactsByFactHeadline(indexResponse.data.facts, lowHighFactHeadlines)
        }
    }



    override fun tag(): String {
        return "IndexCalrolinFragment"
    }
}

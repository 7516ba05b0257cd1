/*
 * Base for the tabs of an instrument detail screen, which share a refreshable list whose adapter
 * presenter drives loading. onCreate reads the tab position and the instrument from the arguments
 * and adds tracking parameters. onCreateView inflates the layout and lets the subclass build the
 * adapter. onViewCreated then starts the tab-click observer and the load. The adapter is only
 * assigned in onCreateView, so any method that reaches `adapter` must run after it. Services are
 * fetched lazily through LazyServiceProvider by index, and each is cached after its first use.
 */
package instrument.detail

import ads.AdContainerListener
import ads.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.BannerLoader
import app.actions.DateFormatter
import app.actions.InstrumentDefinitions
import app.actions.InstrumentTabs
import app.charts.PushAwareAdapter
import app.instruments.ui.IntegrationViewHolder
import app.ui.binding.RefreshListBinding
import base.viewmodel.SnackBarViewModel
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.TabsClickedAction
import de.oblefen.net.depots.DepotsLambda
import de.oblefen.net.util.FinnetLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import push.adapter.DelegatingPushAdapter
import app.base.ScreenTrackable
import extensions.showSnackBar
import app.channels.ActionChannel
import tracking.model.TrackingParams
import viewmodel.ViewModelFactories

/**
 * Subclasses supply the adapter and an optional snack-bar view model. Tab clicks reach this class
 * through the presenter's footer channel.
 */
open abstract class BaseDetailInstrumentFragment<A : DelegatingPushAdapter, V : PushAwareAdapter> :
    RefreshableFragment(), DataLoader, ScreenTrackable, AdContainerListener  {
    abstract var adapter: A
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    protected var binding: RefreshListBinding? = null

    /**
     * The coroutine that consumes tab clicks. It is cancelled and cleared in onDestroyView.
     */
    private var observeJob: Job? = null
    /**
     * Index 0 resolves to InstrumentTabs in LazyServiceProvider. The same pattern uses 1, 2, 3 and
     * 4 for the other services below.
     */
    val dataService: InstrumentTabs by lazy { LazyServiceProvider(this, 0).invoke() as InstrumentTabs }
    private val bannerLoader: BannerLoader by lazy { LazyServiceProvider(this, 1).invoke() as BannerLoader }

    protected lateinit var instrument: Instrument
    val fragmentService: InstrumentDefinitions by lazy { LazyServiceProvider(this, 3).invoke() as InstrumentDefinitions }

    val trackingService: AdManager by lazy { LazyServiceProvider(this, 2).invoke() as AdManager }
    /**
     * Stays at (0, 0) until the first tab click arrives on the channel.
     */
    var tabsClickedAction: TabsClickedAction = TabsClickedAction(0,0)

    override var getLoadDataFun: () -> Unit = DepotsLambda(this,15)::invoke
    private val dateFormatter: DateFormatter by lazy { LazyServiceProvider(this, 4).invoke() as DateFormatter }
    private val mutableState = MutableLiveData<Any?>()
    /**
     * Exposes the mutable object itself, so any holder can set a value. A value that is a room
     * Instrument is copied to the parent detail fragment in onViewCreated.
     */
    val state = mutableState
    final override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.refreshLayout
    protected var tabPosition: Int = 0

    /** The factory the detail tabs build their view models with (use cases come from Koin). */
    val viewModelFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.create(this)

    /**
     * Called once per onCreateView with a live activity. Implementations assign the result to
     * `adapter` as well as returning it.
     */
    abstract fun createAdapter(
        activity: FragmentActivity,
        recyclerView: RecyclerView
    ): A


    abstract fun getViewModel(): SnackBarViewModel?


    open fun onInstrumentLoaded(instrument: de.oblefen.net.data.local.room.entity.Instrument) {
    }

    /**
     * Integrations 601 and 605 are added only for a non-null instrument. The banner tag is handled
     * in both cases, null included.
     */
    open fun updateInstrument(instrument: de.oblefen.net.data.local.room.entity.Instrument?) {
        if(instrument != null) {
            with(IntegrationViewHolder) {
                adapter.getPresenter().addIntegration(601, instrument)
                adapter.getPresenter().addIntegration(605, instrument)
            }
        }
        adapter.getPresenter().handleBannerTag(instrument, "IndexDetail")
    }

    fun onDataRefresh() {
    }

    open fun onDataLoaded() {
    }

    /**
     * Only a forced load starts the presenter. The non-forced call from onViewCreated does nothing
     * here.
     */
    override fun loadData(force: Boolean) {
        if (force) {
            adapter.getPresenter().start()
            onDataLoaded()
        }
    }


    open fun setLoading(z: Boolean) { }
    /**
     * A null footer model skips observing. A non-null one that is not an ActionChannel makes the
     * cast throw ClassCastException.
     */
    override fun observeData() {
        (adapter.getPresenter().createFooterModel() as ActionChannel?)?.let { channel ->
            // Tracks the screen again for every tab click
            observeJob = CoroutineScope(Dispatchers.Main).launch {
                // Runs on the main thread until the channel is cancelled or the job is cancelled.
                // Each click re-tracks the screen and clears the loading state.
                channel.consumeEach {
                    tabsClickedAction = TabsClickedAction(it)
                    trackScreen()
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Tears down in order: recycle the chart holder, cancel the channel so consumeEach ends,
     * cancel the job, then drop the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        adapter.getPresenter().recycleChartHolder()
        (adapter.getPresenter().createFooterModel() as ActionChannel?)?.cancel(null)
        observeJob?.cancel()
        observeJob = null
        binding = null
    }

    override fun onDetach() {
        super<RefreshableFragment>.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        this.tabPosition = arguments?.getInt(BaseDetailInstrumentFragment.ARG_TAB_POS_KEY)
            ?: 0
        // The literal key equals ARG_INSTRUMENT_KEY, so it reads what createArguments stored. A
        // missing argument yields a default Instrument().
        this.instrument =
            getArguments()?.getParcelable<Instrument>("BaseDetailInstrumentFragment.ARG_INSTRUMENT_KEY")
                ?: Instrument()
        val instrumentData = instrument.baseData
        // Tracking parameters are added only for a positive id. For example, id 42 adds item_id
        // "42" together with the instrument's name.
        if (instrumentData.id > 0) {
            val trackingParams = HashMap<String, String>()
            trackingParams.put("item_name", instrumentData.name)
            trackingParams.put("item_id", instrumentData.id.toString())
            if (this.trackingInfo == null) {
                this.trackingInfo = TrackingParams(trackingParams)
            } else {
                // Merging overwrites any item_name and item_id already in the existing parameters.
                this.trackingInfo?.params?.putAll(trackingParams)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = RefreshListBinding.inflate(getLayoutInflater(), container, false)

        val activity = activity
        // Without an activity, no adapter is assigned. A later read of the lateinit adapter in the
        // subclasses then throws UninitializedPropertyAccessException.
        if (activity != null) {
            val recyclerView = this.binding!!.recyclerView
            adapter = createAdapter(activity, recyclerView)
            val layoutManager = FinnetLinearLayoutManager(1)

            val recyclerView2 = this.binding!!.recyclerView
            recyclerView2.setLayoutManager(layoutManager as RecyclerView.LayoutManager?)
            recyclerView2.setAdapter(adapter)
        }

        return binding!!.getRoot()
    }

    override fun onPause() {
        super.onPause()
        // Pausing marks the adapter not ready. onResume restarts its ads.
        adapter.ready = false
    }

    override fun onResume() {
        super.onResume()
        adapter.startAds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The instrument a tab loads is its detail's instrumentData (read by the detail's share, tracking and menu items).
        state.observe(viewLifecycleOwner) { loaded ->
            (loaded as? de.oblefen.net.data.local.room.entity.Instrument)?.let { (parentFragment as? MainDetailInstrumentFragment)?.instrumentLiveData?.value = it }
        }
        // Observing starts before loading so that no tab click from the presenter is missed.
        this.observeData()
        this.loadData(false)
        // Called here directly because loadData(false) does not call it.
        this.onDataLoaded()

        // The snack bar is shown only when the subclass returns a view model and the fragment has
        // a view.
        getViewModel()?.let {
            this.getView()?.let { fragmentView ->
                fragmentView.showSnackBar(this, it.snackBarText,
                    LambdaDispatcher(
                        25
                    ),
                    false
                )
            }
        }
    }

    companion object {
        val ARG_TAB_POS_KEY: String =
            "BaseDetailInstrumentFragment.ARG_TAB_POS_KEY"
        val ARG_INSTRUMENT_KEY: String =
            "BaseDetailInstrumentFragment.ARG_INSTRUMENT_KEY"

        @JvmStatic
        fun createArguments(tabPosition: Int, instrument: Instrument): Bundle {
            val args = Bundle()
            args.putInt(BaseDetailInstrumentFragment.ARG_TAB_POS_KEY, tabPosition)
            args.putParcelable(BaseDetailInstrumentFragment.ARG_INSTRUMENT_KEY, instrument)
            return args
        }
    }
}

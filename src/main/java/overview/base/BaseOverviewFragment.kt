/*
 * Provides the shared lifecycle for overview screens that show a tabbed list through a
 * DelegatingAdapter. onCreate reads the tab position, onCreateView installs the adapter from
 * createAdapter, and onViewCreated starts collecting tab clicks before the first load. Subclasses
 * fill in getPresenter, createAdapter and getViewModel, along with empty hooks such as
 * loadTabData. Each tab click records the selected tab and chip in lastTabsAction and reloads that
 * tab's data. Ads start in onResume and stop in onPause. onDestroyView cancels the tab collection,
 * the news slider scrolling and the tabs channel before dropping the binding.
 */
package overview.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.AdContainerListener
import ads.AdManager
import app.actions.BannerLoader
import app.actions.DateFormatter
import app.actions.DepotEditState
import app.actions.InstrumentTabs
import app.brokerage.DeferredTask
import app.flow.BaseMainActivity
import app.navigation.InstanceFactory
import app.charts.DeferredUpdate
import app.newsfeed.DelegatingAdapter
import app.ui.binding.ListScreenBinding
import base.viewmodel.SnackBarViewModel
import config.AdConfig
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.TabsClickedAction
import de.oblefen.net.ui.tabs.TabsContainer
import de.oblefen.net.util.FinnetLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import refresh.RefreshHost
import extensions.showSnackBar
import java.util.Date

abstract class BaseOverviewFragment<T : DelegatingAdapter>() :
    RefreshableFragment(), RefreshHost, DataLoader, AdContainerListener, AdConfig {

    /**
     * Must return the adapter whose delegate holds the tabs row; tab collection, ad start and
     * stop, and view teardown all go through it.
     */
    abstract fun getPresenter() : DelegatingAdapter

    open fun getTabNames(): Array<String>? = null

    private val session by inject<BannerLoader>()

    protected val formatter by inject<DateFormatter>()

    val tabUtil: InstrumentTabs by inject()

    val tracker: AdManager by inject()

    /**
     * Set from the fragment arguments in onCreate and used when submitting tab names.
     */
    protected var tabPosition = 0

    protected val data by inject<DepotEditState>()

    protected var binding: ListScreenBinding? = null
    protected var loadJob: Job? = null

    // last action received from the tabs channel
    var lastTabsAction = TabsClickedAction(0, 0)

    abstract fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): DelegatingAdapter

    abstract fun getViewModel(): SnackBarViewModel

    /** Loads the list of the selected tab (lastTabsAction); the overviews override it. */
    open fun loadTabData(refresh: Boolean) {
    }

    // overridable

    override fun setScreenVisible(visible: Boolean) {

    }

    override fun loadData(userInitiated: Boolean) {
        if (userInitiated) {
            // A user-initiated load clears the current items before asking for new ones; a
            // non-user load does nothing here.
            getPresenter().getDelegate().resetItems()

            onLoadRequested()
        }
    }


    override fun observeData() {

        collectTabClicks()
    }


    open fun collectTabClicks() {
        // The scope is not tied to the view, so the job is kept in loadJob for onDestroyView to
        // cancel; the loop also ends when the tabs channel is cancelled there.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val tabs = getPresenter().getDelegate().tabsViewHolder.binding.root as TabsContainer
            tabs.tabsClickedActionChannel.consumeEach {
                // The row sends one number for a tab or a chip; the tab and its chip are read from the row.
                lastTabsAction = TabsClickedAction(tabs.selectedIndex, tabs.tabIndexCache.get(tabs.selectedIndex))
                // Each click reloads the selected tab without refresh, then tracks the screen and
                // marks it not visible.
                loadTabData(false)
                trackScreen()
                setScreenVisible(false)
            }
        }
    }


    open fun showInstruments(instrumentItems: List<*>, investorsDeltaMap: List<*>?,
                             banner: BannerTag?) {

        updateVisibleView { InstanceFactory(this, instrumentItems,  investorsDeltaMap, banner,
                14)() }

    }

    fun showNews(newsItems: List<*>) {
        updateVisibleView { DeferredUpdate(7, this, newsItems)() }
    }

    open fun onDateChanged(tabPosition: Int, date: Date) {

    }

    fun applyTabNames() {
        // Does nothing unless a subclass supplies tab names.
        getTabNames()?.let {
            getPresenter().getDelegate().submitTabs(tabPosition, it)
        }
    }

    override fun onRefreshStarted() {
    }

    override fun onLoadRequested() {
    }

    override var getLoadDataFun: () -> Unit = DeferredTask(this, 3)::invoke


    /**
     * Valid only while the view exists; before onCreateView or after onDestroyView, the !! throws.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefresh!!


    override fun onDetach() {
        // The qualified call runs RefreshableFragment's onDetach.
        super<RefreshableFragment>.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the fragment has no arguments; pairs with createArgs.
        tabPosition = arguments?.getInt(ARG_TAB_POS_KEY) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = ListScreenBinding.inflate(inflater, container, false)
        this.binding = binding
        // The layout manager and adapter are set only while an activity is attached.
        activity?.let { activity ->
            binding.recyclerView.run {
                setLayoutManager(FinnetLinearLayoutManager(activity as android.content.Context))
                setAdapter(createAdapter(activity, this))
            }
        }

        return binding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()

        // These teardown steps run before binding is cleared, because the tabs channel lookup
        // below reaches the adapter through binding.
        getPresenter().getDelegate().restoreRecycling()

        getPresenter().getDelegate().newsSliderViewHolder?.run {
            scrollJob?.cancel()
            scrollJob = null
        }

        (binding?.recyclerView?.adapter as DelegatingAdapter?)?.getDelegate()?.run {
            (tabsViewHolder.binding.root as TabsContainer).tabsClickedActionChannel?.cancel()
        }


        loadJob?.cancel()
        loadJob = null

        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with getPresenter().startAds() in onResume.
        getPresenter().ready = false
    }

    override fun onResume() {
        super.onResume()

        getPresenter().startAds()

        // The activity must be a BaseMainActivity, or the cast throws.
        session.loadFullbarBanner(activity as BaseMainActivity, tag())
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection of tab clicks starts first; loadData(false) then clears nothing, and
        // onLoadRequested asks for the data.
        observeData()

        loadData(false)
        onLoadRequested()

        getView()?.let {
            it.showSnackBar(this, getViewModel().snackBarText, {},
                    false)
        }
    }

    override fun onDateSelected(tabPosition: Int?, date: Date?) {
        // Forwards only when both tab and date are present; otherwise the selection is ignored.
        if (tabPosition != null && date != null) onDateChanged(tabPosition, date)
    }

    companion object {

        private const val ARG_TAB_POS_KEY = "BaseOverviewFragment.ARG_TAB_POS_KEY"

        /**
         * Builds the arguments that onCreate reads back into tabPosition.
         */
        fun createArgs(tabPos: Int): Bundle {
            return Bundle().apply {
                putInt(ARG_TAB_POS_KEY, tabPos)
            }
        }

    }
}

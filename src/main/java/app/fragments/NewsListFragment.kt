/*
 * Shows a detail instrument's news, split by tabs, backed by a ShareDetailViewModel scoped to this
 * fragment. loadData and onDateSelected both end in refreshShareDetail, which takes the instrument
 * id, a date and the current tab position. Results come back through newsLiveData, which
 * observeData subscribes to after running the base observers. The fragment also passes itself, as
 * the AdConfig, into the adapter.
 */
package app.fragments

import ads.AdConfig

import instrument.detail.BaseDetailInstrumentFragment
import app.instrument.feed.TabsAndNewsAdapter
import ui.listviewmodel.TabsAndNewsListViewModel
import de.oblefen.net.data.model.TabsClickedAction
import de.oblefen.net.R

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

class NewsListFragment : BaseDetailInstrumentFragment<TabsAndNewsListViewModel, TabsAndNewsAdapter>(), AdConfig {

    override lateinit var adapter: TabsAndNewsListViewModel
    private val viewModel = run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            ShareDetailViewModel::class,
            ViewModelSupplier(owner, 2) as () -> ViewModelStore,
            { defaultViewModelProviderFactory },
            ViewModelSupplier(owner, 3) as () -> CreationExtras
        )
    }
    override var assetName: String = "${resourcesUtil.getString(R.string.ASSET_ERROR_KEY)}_NewsListFragment"

    override fun tag() = "NewsListFragment"

    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): TabsAndNewsListViewModel {
        adapter = TabsAndNewsListViewModel(fragmentManager, viewLifecycleOwner.lifecycle, recyclerView, this)
        return adapter
    }
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // setLoading makes the actual request, so the base load runs first and the news request
        // follows it.
        setLoading(refresh)
    }
    override fun getViewModel() = newsViewModel
    override fun setLoading(refresh: Boolean) {
        // Each known tab sends its own position with the current time; for example, tab 1 calls
        // refreshShareDetail(refresh, id, now, 1). A position outside 0 to 2 starts no request.
        when (tabsClickedAction.tabPosition) {
            0 -> newsViewModel.refreshShareDetail(refresh, instrument.baseData.id, Date(), 0)
            1 -> newsViewModel.refreshShareDetail(refresh, instrument.baseData.id, Date(), 1)
            2 -> newsViewModel.refreshShareDetail(refresh, instrument.baseData.id, Date(), 2)
        }
    }

    val newsViewModel: ShareDetailViewModel
        get() = viewModel.value

    /** Which news the list shows: 1, the share's news with their tabs. */
    val newsType: Int get() = 1

    /** The context the tab titles are read from. */
    val tabTitles: android.content.Context get() = requireContext()

    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }

    override fun onDateSelected(num: Int?, date: Date?) {
        // A null date does nothing. Otherwise the list reloads for that date on the current tab
        // with refresh set to false, and the screen is tracked again after the request.
        date?.let {
            newsViewModel.refreshShareDetail(false, instrument.baseData.id, date, tabsClickedAction.tabPosition)
            trackScreen()
        }
    }

    override fun observeData() {
        super.observeData()
        newsViewModel.newsLiveData.observe(viewLifecycleOwner, LiveDataObserver(FragmentDataHandler(this, 18), 10))
    }
}

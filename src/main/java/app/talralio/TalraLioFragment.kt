package app.talralio

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import base.viewmodel.SnackBarViewModel
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import overview.base.BaseOverviewFragment
import app.sharefacts.ShareFactsViewModel
import java.util.Date
import de.oblefen.net.R

/**
 * Share overview backed by two view models, news and facts, each scoped to this fragment through
 * viewModels().
 */
abstract class TalraLioFragment : BaseOverviewFragment<FeedViewHolderFactory>() {
    lateinit var adapter: FeedViewHolderFactory
    private val viewModelLazy: Lazy<ShareNewsViewModel> = viewModels()
    private val factsViewModelLazy: Lazy<ShareFactsViewModel> = viewModels()
    override var assetName: String = resourcesUtil.getString(R.string.s5_string_040b)

    override fun getPresenter(): DelegatingAdapter = adapter

    override fun createAdapter(fragmentHost: FragmentActivity, recyclerView: RecyclerView): DelegatingAdapter {
        // This also stores the adapter in the adapter property, which onLoadRequested and the list
        // handlers read, so createAdapter must run first. The !! throws if no view lifecycle scope
        // exists.
        return FeedViewHolderFactory(
                fragmentHost, this, viewLifecycleOwner.lifecycle, recyclerView,
                this
        ).also { adapter = it }
    }

    override fun getTabNames(): Array<String> {
        return resources.getStringArray(2130903126)
    }

    override fun onDateChanged(position: Int, date: Date) {
        // Reloads the overview for the chosen date at that position.
        getShareViewModel().loadOverview(date = date, position = position)
    }

    fun getFactsViewModel(): ShareFactsViewModel {
        return factsViewModelLazy.value
    }

    fun getShareViewModel(): ShareNewsViewModel {
        return viewModelLazy.value
    }

    override fun onLoadRequested() {
        // Banners go on the adapter's delegate, the overview list.
        if (!tracker.adsEnabled) {
            return
        }
        adapter.delegate.addBannerAdTop(tracker.talraLioTopBanner)
        adapter.delegate.addBannerAdFooter(tracker.talraLioFooterBanner)
    }

    override fun getViewModel(): SnackBarViewModel {
        return getShareViewModel()
    }

    override fun loadData(forceReload: Boolean) {
        super.loadData(forceReload)
        // The overview loads for the current date before the active tab's data, and forceReload
        // applies to both.
        getShareViewModel().loadOverview(forceReload, Date())
        loadTabData(forceReload)
    }

    override fun observeData() {
        collectTabClicks()
        // Handler kinds 0 to 5 must match TalraLioListHandler. Instrument lists from either
        // view model show with the MREC banner, while the facts lists update the visible tab.
        getShareViewModel().instruments.observe(viewLifecycleOwner, Observer(TalraLioListHandler(this, 0)))
        getShareViewModel().news.observe(viewLifecycleOwner, Observer(TalraLioListHandler(this, 1)))
        getFactsViewModel().instruments.observe(viewLifecycleOwner, Observer(TalraLioListHandler(this, 2)))
        getFactsViewModel().instrumentItems.observe(viewLifecycleOwner, Observer(TalraLioListHandler(this, 3)))
        getFactsViewModel().facts.observe(viewLifecycleOwner, Observer(TalraLioListHandler(this, 4)))
        getFactsViewModel().listItems.observe(viewLifecycleOwner, Observer(TalraLioListHandler(this, 5)))
    }

    override fun tag(): String {
        return "TalraLioFragment"
    }
}

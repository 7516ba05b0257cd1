/*
 * Shows a fund overview screen with a news list and an instrument list. observeData starts
 * collecting tab clicks and binds the news and fundOverview streams to OverviewObserver kinds 0
 * and 1. loadData and onDateChanged fetch news through fundOverviewUseCase and post a success into
 * mutableNews; any other result goes to the snack bar as Result.Error. loadData then hands the
 * per-tab overview to loadTabData, which subclasses implement. adapter is lateinit, is assigned in
 * createAdapter, and is read by getPresenter and onLoadRequested.
 */
package fund.overview

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import commodity.LiveDataObserverWrapper
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import de.oblefen.net.depots.DepotsLambda
import kotlinx.coroutines.launch
import java.util.Date
import overview.base.BaseOverviewFragment
import base.viewmodel.SnackBarViewModel

abstract class FundOverviewFragment : BaseOverviewFragment<FeedViewHolderFactory>() {
    /**
     * The view model is created lazily on first access, using the factory function that
     * DepotsLambda supplies.
     */
    @Suppress("UNCHECKED_CAST")
    val overviewViewModel: ExchangeRateViewModel by viewModels(factoryProducer = DepotsLambda(this, 12) as () -> ViewModelProvider.Factory)

    override var assetName: String = resourcesUtil.getString(R.string.s5_string_03f9)

    override fun getViewModel(): SnackBarViewModel {
        return overviewViewModel
    }
    lateinit var adapter: FeedViewHolderFactory

    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): DelegatingAdapter {
        adapter = FeedViewHolderFactory(fragmentManager, this, viewLifecycleOwner.lifecycle, recyclerView, this)
        return adapter
    }

    override fun observeData() {
        collectTabClicks()
        overviewViewModel.news.observe(viewLifecycleOwner, LiveDataObserverWrapper(OverviewObserver(0, this), 27))
        overviewViewModel.fundOverview.observe(viewLifecycleOwner, LiveDataObserverWrapper(OverviewObserver(1, this), 27))
    }

    /**
     * The news coroutine is only launched here, not awaited, so loadTabData starts at once and
     * runs alongside it.
     */
    override fun loadData(forceReload: Boolean) {
        super.loadData(forceReload)
        val viewModel = overviewViewModel
        val date = Date()
        viewModel.viewModelScope.launch {
            // On a plain load, news is always requested for the current time and tab "0", whatever
            // tab is selected.
            when (val model = viewModel.fundOverviewUseCase.getFundNews(forceReload, date, 0.toString())) {
                is Result.Success<JsonNewsList> -> viewModel.mutableNews.value = model.data.news
                else -> viewModel.showSnackBarMessage(model as Result.Error)
            }
        }
        loadTabData(forceReload)
    }
    override fun getPresenter(): DelegatingAdapter = adapter
    /**
     * A date change never forces a reload, and it passes the tab position as a string, so tab 1
     * requests "1".
     */
    override fun onDateChanged(tabPosition: Int, date: Date) {
        with(overviewViewModel) {
            viewModelScope.launch {
                when (val model = fundOverviewUseCase.getFundNews(false, date,  tabPosition.toString())) {
                    is Result.Success<JsonNewsList> -> mutableNews.setValue(model.data.news)
                    else -> showSnackBarMessage(model as Result.Error)
                }
            }
        }
    }

    override fun tag(): String {
        return TRACKING_PAGE_NAME
    }

    override fun getTabNames(): Array<String> {
        return resources.getStringArray(R.array.stock_viewtypes)
    }

    /**
     * Top and footer banners come from the tracker and are added through the adapter's delegate2,
     * so adapter must already be set.
     */
    override fun onLoadRequested() {
        // Banners are only attached when ads are enabled.
        if (tracker.adsEnabled) {
            adapter.delegate2.addBannerAdTop(tracker.fundOverviewTopBanner)
            adapter.delegate2.addBannerAdFooter(tracker.fundOverviewFooterBanner)
        }
    }

    /**
     * tag() reports this constant as the page name.
     */
    companion object {
        const val TRACKING_PAGE_NAME = "FondsOverviewFragment"
    }
}

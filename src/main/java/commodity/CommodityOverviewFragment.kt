/*
 * Shows commodity news and an overview of commodity instruments in a feed list. createAdapter
 * builds a FeedViewHolderFactory and stores it, and getPresenter and onLoadRequested later use
 * that stored adapter for banners. loadData starts two separate coroutines in the view model's
 * scope, one for news and one for the overview, and writes each successful result into the view
 * model's mutable values. observeData watches the news and overview values and hands them to
 * showNews and showInstruments. Any failed request shows a snackbar.
 */
package commodity

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import base.viewmodel.SnackBarViewModel
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import overview.base.BaseOverviewFragment
import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.launch
import java.util.Date

class CommodityOverviewFragment : BaseOverviewFragment<FeedViewHolderFactory>() {

    /**
     * Assigned only in createAdapter, so getPresenter and onLoadRequested must not run before it;
     * otherwise reading this lateinit field throws.
     */
    lateinit var adapter: FeedViewHolderFactory

    private val overviewViewModel: CommodityOverviewViewModel by viewModels { defaultViewModelProviderFactory }

    override var assetName: String = resourcesUtil.getString(R.string.feed_commodity)

    override fun getViewModel(): SnackBarViewModel = overviewViewModel

    override fun getPresenter(): DelegatingAdapter = adapter

    override fun createAdapter(
        activity: FragmentActivity,
        recyclerView: RecyclerView
    ): DelegatingAdapter {
        // The fragment itself fills two of the constructor's parameters.
        adapter = FeedViewHolderFactory(
            activity,
            this@CommodityOverviewFragment,
            viewLifecycleOwner.lifecycle,
            recyclerView,
            this@CommodityOverviewFragment
        )
        return adapter
    }

    public override fun loadData(isForceLoad: Boolean) {
        super.loadData(isForceLoad)
        with(overviewViewModel) {
            // The date is taken once, before launching, so the news request uses the moment
            // loadData was called; the quote id is fixed to "0" here, while onDateChanged passes
            // the chosen quote's id.
            val date = Date()
            // The two launches are independent, so news and overview can arrive in either order,
            // and a failure of one does not stop the other; each failure shows its own snackbar.
            viewModelScope.launch {
                val result = getCommodityOverviewUseCase.getCommodityNews(isForceLoad, date, 0.toString())
                if (result is Result.Success) {
                    mutableNews.value = result.data.news
                } else {
                    // On failure the current news value is left unchanged.
                    showSnackBarMessage(result as Result.Error)
                }
            }
        }
        with(overviewViewModel) {
            viewModelScope.launch {
                val result = getCommodityOverviewUseCase.getCommodityOverview(isForceLoad)
                if (result is Result.Success) {
                    mutableOverview.value = result.data
                } else {
                    showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }

    override fun onLoadRequested() {
        // Banners are added only when ads are enabled; otherwise a load request adds nothing here.
        if (tracker.adsEnabled) {
            with(adapter) {
                getDelegate().addBannerAdTop(tracker.commodityOverviewTopBanner)
                getDelegate().addBannerAdFooter(tracker.commodityOverviewFooterBanner)
            }
        }
    }

    override fun getTabNames(): Array<String>? = null

    /**
     * Reloads only the news, never the overview, and never forces; for example quoteId 42 is sent
     * as "42" with the picked date.
     */
    override fun onDateChanged(quoteId: Int, date: Date) {
        with(overviewViewModel) {
            viewModelScope.launch {
                val result = getCommodityOverviewUseCase.getCommodityNews(false, date, quoteId.toString())
                if (result is Result.Success) {
                    mutableNews.value = result.data.news
                } else {
                    showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }

    override fun observeData() {
        collectTabClicks()
        with(overviewViewModel) {
            // Each observer casts the emitted value to a list; showInstruments gets null for both
            // of its extra arguments.
            news.observe(viewLifecycleOwner, Observer<Any?> { showNews(it as List<*>) })
            overview.observe(viewLifecycleOwner, Observer<Any?> { showInstruments(it as List<*>, null, null) })
        }
    }

    override fun tag(): String = "CommodityOverviewFragment"
}

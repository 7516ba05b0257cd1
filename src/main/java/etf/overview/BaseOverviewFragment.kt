/*
 * Base overview screen that drives an ExchangeRateViewModel. loadData fetches news for the current
 * date on tab 0 plus subclass-defined tab data, and onDateChanged refetches news for one tab.
 * Results land in the view model's LiveData, and observeData routes them through OverviewCallback
 * to the list. The adapter is created in createAdapter, which must run before getPresenter or
 * onLoadRequested use it.
 */
package etf.overview

import de.oblefen.net.R

import androidx.lifecycle.ViewModelLazy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.fragments.LambdaDispatcher
import app.talralio.ViewModelOwnerGetter
import app.etf.fragments.ViewModelStoreSupplier
import app.newsfeed.DelegatingAdapter
import app.feed.FeedViewHolderFactory
import base.viewmodel.SnackBarViewModel
import commodity.LiveDataObserverWrapper
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.launch
import java.util.Date

abstract class BaseOverviewFragment :
    overview.base.BaseOverviewFragment<FeedViewHolderFactory>() {
    private val ownerGetter = ViewModelOwnerGetter(this, 13)
    /**
     * NONE skips synchronization, so this lazy must only be read from one thread.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerGetter(ownerGetter, 14))
    /**
     * ViewModelLazy creates or fetches the view model on first access of value, using the store,
     * factory and extras these suppliers return; the casts adapt them to the expected function
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel = ViewModelLazy(
        ExchangeRateViewModel::class,
        ViewModelStoreSupplier(owner, 8) as () -> ViewModelStore,
        LambdaDispatcher(this, 12) as () -> ViewModelProvider.Factory,
        ViewModelStoreSupplier(owner, 9) as () -> CreationExtras
    )
    override var assetName = resourcesUtil.getString(R.string.home_asset_items_etf)
    /**
     * Set only in createAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FeedViewHolderFactory

    val overviewViewModel: ExchangeRateViewModel
        get() = viewModel.value

    override fun getPresenter(): DelegatingAdapter = adapter

    override fun createAdapter(manager: FragmentActivity, recyclerView: RecyclerView): DelegatingAdapter {
        adapter = FeedViewHolderFactory(manager, this, viewLifecycleOwner.lifecycle, recyclerView, this)
        return adapter
    }

    override fun tag(): String = BaseOverviewFragment::class.java.simpleName
    override fun getTabNames(): Array<String> = resources.getStringArray(R.array.etf_tabs)

    /**
     * Only news is refetched here; tab data stays as last loaded.
     */
    override fun onDateChanged(tab: Int, date: Date) {
        loadNews(false, date, tab)
    }

    override fun onLoadRequested() {
        // Banners are set only when ads are enabled.
        if (tracker.adsEnabled) {
            adapter.delegate2.addBannerAdTop(
                tracker.etfOverviewTopBanner
            )
            adapter.delegate2.addBannerAdFooter(
                tracker.etfOverviewFooterBanner
            )
        }
    }

    override fun getViewModel(): SnackBarViewModel = overviewViewModel

    /**
     * A full load always fetches today's news for tab 0, whatever tab is selected, then leaves
     * tab-specific data to loadTabData.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        loadNews(refresh, Date(), 0)
        loadTabData(refresh)
    }

    override fun observeData() {
        collectTabClicks()
        val viewModel = overviewViewModel
        // Kind 0 routes news lists to showNews; kind 1 routes overview lists to showInstruments.
        viewModel.newsData.observe(viewLifecycleOwner, LiveDataObserverWrapper(OverviewCallback(this, 0), 11))
        viewModel.overviewData.observe(viewLifecycleOwner, LiveDataObserverWrapper(OverviewCallback(this, 1), 11))
    }

    // Fetches the news for the given tab and date and publishes them, or shows the error.
    private fun loadNews(refresh: Boolean, date: Date, tab: Int) {
        val viewModel = overviewViewModel
        // Runs in viewModelScope, so the request outlives the fragment's view and is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            val result = viewModel.getEtfOverviewUseCase.getEtfNews(refresh, date, tab.toString())
            if (result is Result.Success) {
                viewModel.mutableNewsData.value = (result.data as JsonNewsList).news
            } else {
                viewModel.showSnackBarMessage(result as Result.Error)
            }
        }
    }
}

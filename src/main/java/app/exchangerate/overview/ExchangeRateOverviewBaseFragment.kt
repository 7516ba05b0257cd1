/*
 * Drives an exchange-rate overview screen that shows a news list and an instrument list for the
 * selected tab. The base fragment's hooks create the adapter, load data and register observers.
 * Results from ExchangeRateOverviewViewModel reach the screen through OverviewCallback instances
 * keyed by kind. Subclasses choose what each tab loads by implementing loadCurrentTab.
 */
package app.exchangerate.overview

import de.oblefen.net.R

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.actions.FragmentResultForwarder
import app.newsfeed.DelegatingAdapter
import base.viewmodel.SnackBarViewModel
import commodity.LiveDataObserverWrapper
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.launch
import overview.base.BaseOverviewFragment
import viewmodel.ViewModelFactories
import java.util.Date

abstract class ExchangeRateOverviewBaseFragment : BaseOverviewFragment<DelegatingAdapter>() {

    /**
     * Set only inside createAdapter, so getPresenter throws if it is called before the adapter is
     * created.
     */
    private lateinit var adapter: DelegatingAdapter

    override fun tag(): String = "ExchangeRateOverviewFragment"

    override fun createAdapter(
        activity: FragmentActivity, recyclerView: RecyclerView
    ): DelegatingAdapter = app.feed.FeedViewHolderFactory(
        activity, this, viewLifecycleOwner.lifecycle, recyclerView, this
    ).also { adapter = it }

    override fun getTabNames(): Array<String> = resources.getStringArray(R.array.arg_currency_tabs)

    override var assetName = resourcesUtil.getString(R.string.watchlist_instruments)

    /**
     * Reloads news for the picked date without forcing a refresh. The page index is sent as its
     * decimal string, so page 3 becomes "3".
     */
    override fun onDateChanged(selectedNewsPage: Int, date: Date) {
        with(overviewViewModel) {
            viewModelScope.launch {
                when (val result = exchangeRateUseCase.getExchangeRateNews(
                    false, date, selectedNewsPage.toString()
                )) {
                    is Result.Success -> mutableNews.value = (result.data as JsonNewsList).news
                    else -> showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }

    override fun getPresenter(): DelegatingAdapter = adapter

    val overviewViewModel: ExchangeRateOverviewViewModel by viewModels { ViewModelFactories.create(this) }

    override fun getViewModel(): SnackBarViewModel = overviewViewModel

    /**
     * News starts in its own coroutine, so loadCurrentTab runs without waiting for it. Inside run,
     * this@run is the new Date, so news always loads page "0" for the current time.
     */
    override fun loadData(forceRefresh: Boolean) {
        super.loadData(forceRefresh)
        with(overviewViewModel) {
            Date().run {
                viewModelScope.launch {
                    when (val result = exchangeRateUseCase.getExchangeRateNews(
                        forceRefresh, this@run, 0.toString()
                    )) {
                        is Result.Success -> mutableNews.value = (result.data as JsonNewsList).news
                        else -> showSnackBarMessage(result as Result.Error)
                    }
                }
            }
        }
        loadCurrentTab(forceRefresh)
    }

    /**
     * Banners are added only when ads are enabled, and the top banner is added before the footer.
     */
    override fun onLoadRequested() {
        if (tracker.adsEnabled) {
            getPresenter().delegate.addBannerAdTop(tracker.exchangeRateOverviewTopBanner)
            getPresenter().delegate.addBannerAdFooter(tracker.exchangeRateOverviewFooterBanner)
        }
    }

    /**
     * Loads the instruments of the selected tab.
     *
     * @param forceRefresh whether cached data is bypassed
     */
    abstract fun loadCurrentTab(forceRefresh: Boolean)

    /** A tab click (the base's collectTabClicks) loads the clicked tab's instruments. */
    override fun loadTabData(refresh: Boolean) = loadCurrentTab(refresh)

    /**
     * Tab clicks are collected first. News goes to OverviewCallback kind 0 and instruments to kind
     * 1, both tied to the view lifecycle.
     */
    override fun observeData() {
        collectTabClicks()
        with(overviewViewModel) {
            news.observe(
                viewLifecycleOwner, LiveDataObserverWrapper(OverviewCallback(this@ExchangeRateOverviewBaseFragment, 0))
            )
            instruments.observe(
                viewLifecycleOwner,
                LiveDataObserverWrapper(
                    OverviewCallback(this@ExchangeRateOverviewBaseFragment, 1)
                )
            )
        }
        // The listener is registered on the activity's fragment manager, so a result under this
        // key from elsewhere in the activity reaches kind 2. It is cleared when the view lifecycle
        // is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "ExchangeRateOverviewFragment.FRAGMENT_RESULT_EXCHANGE_RATE_TAB", viewLifecycleOwner, FragmentResultForwarder(
                OverviewCallback(this, 2)
            )
        )
    }
}

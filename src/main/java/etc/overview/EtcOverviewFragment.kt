/*
 * Plugs an ETC view model and a feed adapter into a shared overview screen base. createAdapter
 * stores the adapter that getPresenter and onLoadRequested later use, so it has to run before
 * either of them touches the lateinit field. loadData starts a news load for the current date at
 * page 0 and then the instrument load for the selected tab. onDateChanged reloads news for a
 * picked date without refresh. observeData sends news and instrument LiveData through
 * OverviewListCallback, mode 0 and mode 1, to showNews and showInstruments.
 */
package etc.overview

import de.oblefen.net.R

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import base.viewmodel.SnackBarViewModel
import commodity.LiveDataObserverWrapper
import kotlinx.coroutines.launch
import overview.base.BaseOverviewFragment
import java.util.Date

/**
 * the overview screen for ETCs (tabs, instruments and newslist)
 */
class EtcOverviewFragment : BaseOverviewFragment<FeedViewHolderFactory>() {

    /**
     * The view model is created lazily and scoped to this fragment, so it is first built when
     * viewModel is read.
     */
    private val viewModelLazy = viewModels<EtcOverviewViewModel>()
    val viewModel: EtcOverviewViewModel
        /**
         * The getter gets its own JVM name because getViewModel() below has the same name and no
         * parameters, and the two would otherwise clash.
         */
        @JvmName("getEtcOverviewViewModel") get() = viewModelLazy.value
    override var assetName: String = resourcesUtil.getString(R.string.etcs)
    private lateinit var adapter: FeedViewHolderFactory

    override fun getViewModel(): SnackBarViewModel = viewModel

    override fun getPresenter(): DelegatingAdapter = adapter

    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): DelegatingAdapter {
        adapter = FeedViewHolderFactory(fragmentManager, this, viewLifecycleOwner.lifecycle, recyclerView, this)
        return adapter
    }

    override fun getTabNames(): Array<String> =
        resources.getStringArray(R.array.etc_instrument_tabs)

    override fun onDateChanged(position: Int, pickedDate: Date) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            // The position is passed on as the page, which loadNews turns into a string.
            viewModel.loadNews(false, pickedDate, position)
        }
    }

    override fun onLoadRequested() {
        // banners are set only when ads are enabled.
        if (tracker.adsEnabled) {
            adapter.delegate2.addBannerAdTop(tracker.etcOverviewTopBanner)
            adapter.delegate2.addBannerAdFooter(tracker.etcOverviewFooterBanner)
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val viewModel = viewModel
        val date = Date()
        val page = 0
        viewModel.viewModelScope.launch {
            viewModel.loadNews(refresh, date, page)
        }
        loadTabData(refresh)
    }

    override fun observeData() {
        collectTabClicks()
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.newsLiveData.observe(viewLifecycleOwner, LiveDataObserverWrapper(OverviewListCallback(this, 0), 10))
        viewModel.instrumentsLiveData.observe(viewLifecycleOwner, LiveDataObserverWrapper(OverviewListCallback(this, 1), 10))
    }

    // maps the selected tab to the id of the instrument list to load
    override fun loadTabData(refresh: Boolean) {
        // Any tab position outside 0 to 3 loads nothing.
        when (lastTabsAction.tabPosition) {
            0 -> viewModel.loadTab("652", refresh)
            1 -> viewModel.loadTab("647", refresh)
            2 -> viewModel.loadTab("649", refresh)
            3 -> viewModel.loadTab("651", refresh)
        }
    }

    override fun tag() = "ETCsOverviewFragment"
}

/*
 * Shows a tabbed list of analyses. Each load turns the selected tab position into a filter string
 * and asks the view model to fetch analyses for the current date. The fetched lists reach the UI
 * through an observer on the view model's analyses. The view model is created lazily from store,
 * extras and factory producers that all resolve the same owner. The adapter is built in
 * createAdapter and reused later for presenting the list and for adding banner ads.
 */
package app.analysis2

import app.adapter2.MultiAdapter
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import app.talralio.ViewModelOwnerGetter
import analysis.ui.AnalysesAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.depots.DepotsLambda
import de.oblefen.net.solremex.overview.DataHandler
import lazyviewmodel.LazyViewModel
import observers.FunctionObserver
import overview.base.BaseOverviewFragment
import base.viewmodel.SnackBarViewModel
import java.util.Date
import de.oblefen.net.R

class AnalysisOverviewFragment
    : BaseOverviewFragment<FeedViewHolderFactory>() {

    // Set by createAdapter. getPresenter and onLoadRequested read it, so they throw if they run
    // before createAdapter.
    lateinit var adapter : FeedViewHolderFactory
    // Holds the filter sent with the last fetch. It is an empty string for position 0 and for any
    // position the mapping in loadTabData does not list.
    var tabFilter        = ""
    // The store comes from provider variant 0 and the creation extras from variant 1. Both read
    // the same lazily resolved owner, so that owner is looked up once, on first use.
    val viewModelLazy    = run {
        val factoryProducer = DepotsLambda(this, 6)
        val ownerProducer = ViewModelOwnerGetter(this, 3)
        // NONE skips locking, so the owner must first be read from a single thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerGetter(ownerProducer, 4))
        val viewModelClass = AnalysisOverviewViewModel::class
        val storeProducer = ViewModelStoreProvider(owner, 0)
        val extrasProducer = ViewModelStoreProvider(owner, 1)
        @Suppress("UNCHECKED_CAST")
        LazyViewModel(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)
    }
    // A property initializer, so the string is looked up once, while the fragment is being
    // constructed.
    override var assetName: String = resourcesUtil.getString(R.string.s5_string_03d9)
    override fun tag()           = "AnalysisOverviewFragment"
    override fun getViewModel(): SnackBarViewModel = viewModelLazy.value as AnalysisOverviewViewModel

    /** The last tab click, under the name the analyses list update reads. */
    val tabState get() = lastTabsAction

    /** The ad configuration with the analyses overview's banners. */
    val analysisAds get() = tracker

    /** A page has arrived: the refresh indicator stops. */
    fun hideProgress() {
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun getTabNames(): Array<String> {
        return resources.getStringArray(2130903040)
    }

    // Every load also refetches the selected tab and passes the same flag through.
    override fun loadData(z: Boolean) {
        super.loadData(z)
        loadTabData(z)
    }

    // Tab clicks are collected before the analyses observer is attached. The observer is bound to
    // viewLifecycleOwner, so it stops with the view.
    override fun observeData() {
        collectTabClicks()
        (viewModelLazy.value as AnalysisOverviewViewModel).analyses.observe(
            viewLifecycleOwner, FunctionObserver(DataHandler(this, 3), 1)
        )
    }

    override fun getPresenter(): DelegatingAdapter =
        adapter

    override fun createAdapter(m: FragmentActivity, recyclerView: RecyclerView): DelegatingAdapter {
        val owner = viewLifecycleOwner
        val action = MultiAdapter(this, 23)
        val lifecycleRegistry = owner.lifecycle
        // The field is replaced each time createAdapter runs for a new view.
        adapter = FeedViewHolderFactory(
            m,
            lifecycleRegistry, recyclerView, action
        )
        return adapter
    }

    override fun onLoadRequested() {
        // Banners are set only when ads are enabled; the adapter's delegate is an AnalysesAdapter,
        // or the cast throws.
        if (tracker.adsEnabled) {
            (adapter.delegate2 as AnalysesAdapter).addBannerAdTop(tracker.analysisOverviewTopBanner)
            (adapter.delegate2 as AnalysesAdapter).addBannerAdFooter(tracker.analysisOverviewFooterBanner)
        }
    }

    override fun loadTabData(z: Boolean) {
        // Example: tab position 3 gives the filter "6" and position 5 gives "3"; position 0 or any
        // position above 7 gives "".
        tabFilter = when (lastTabsAction.tabPosition) {
            1    -> "1"; 2    -> "2"; 3    -> "6"
            4    -> "14"; 5    -> "3"; 6    -> "9"
            7    -> "11"; else -> ""
        }
        val viewModel = viewModelLazy.value as AnalysisOverviewViewModel
        // Each fetch passes the current time as its date.
        viewModel.fetchAnalyses(
            z, Date(), tabFilter
        )
    }
}

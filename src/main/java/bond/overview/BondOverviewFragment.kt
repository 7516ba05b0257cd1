/*
 * Runs a bond overview screen: it builds a feed adapter, starts the news and tab loads, and passes
 * view-model list data into that adapter. The view model comes from a ViewModelLazy whose store,
 * factory and creation extras are supplied by lambdas. Those lambdas share one lazily resolved
 * owner, so nothing is created until bondOverviewViewModel is first read. loadData runs the base
 * load, then fetches news page 0 for the current date, then asks the subclass for tab data, while
 * onDateChanged reloads only news. createAdapter must run before getPresenter or onLoadRequested,
 * because both read the lateinit adapter.
 */
package bond.overview

import androidx.lifecycle.ViewModelLazy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.arbitrage.index.ProviderLambda
import app.arbitrage.index.ViewModelOwnerLambda
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import app.solremex.LiveDataObserver
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import de.oblefen.net.depots.DepotsLambda
import de.oblefen.net.solremex.overview.OverviewActionHandler
import kotlinx.coroutines.launch
import overview.base.BaseOverviewFragment
import java.util.Date
import de.oblefen.net.R

abstract class BondOverviewFragment : BaseOverviewFragment<FeedViewHolderFactory>() {

    /**
     * Uses LazyThreadSafetyMode.NONE, so it is resolved without locking and must only be read from
     * one thread; the store and extras suppliers below both read this same owner.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ProviderLambda(this, 6), 7))

    /**
     * The three suppliers are invoked only when viewModelLazy.value is first read, not when the
     * fragment is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(
        BondOverviewViewModel::class,
        ViewModelOwnerLambda(ownerLazy, 2) as () -> ViewModelStore,
        DepotsLambda(this, 25) as () -> ViewModelProvider.Factory,
        ViewModelOwnerLambda(ownerLazy, 3) as () -> CreationExtras
    )

    override var assetName: String = resourcesUtil.getString(R.string.s5_string_03df)
    /**
     * Assigned in createAdapter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeedViewHolderFactory

    val bondOverviewViewModel: BondOverviewViewModel
        get() = viewModelLazy.value as BondOverviewViewModel

    override fun createAdapter(
        mgr: FragmentActivity,
        recyclerView: RecyclerView
    ): DelegatingAdapter {
        adapter = FeedViewHolderFactory(mgr, this, viewLifecycleOwner.lifecycle, recyclerView, this)
        return adapter
    }

    /**
     * The same refresh flag goes to the base load, the news load and the tab load, so a refresh
     * re-fetches all three.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        loadBondNews(refresh, Date(), 0)
        loadTabData(refresh)
    }

    override fun observeData() {
        collectTabClicks()
        // Observing with viewLifecycleOwner detaches the observer when the fragment's view is
        // destroyed, so a recreated view gets a fresh observer.
        bondOverviewViewModel.listItems.observe(viewLifecycleOwner, LiveDataObserver(OverviewActionHandler(this, 20), 15))
    }

    override fun getPresenter(): DelegatingAdapter = adapter

    override fun onLoadRequested() {
        if (tracker.adsEnabled) {
            adapter.delegate.addBannerAdTop(tracker.bondOverviewTopBanner)
            adapter.delegate.addBannerAdFooter(tracker.bondOverviewFooterBanner)
        }
    }

    override fun getTabNames(): Array<String> =
        resources.getStringArray(2130903045)

    override fun getViewModel(): SnackBarViewModel = bondOverviewViewModel

    /**
     * Reloads only the news for the chosen page and date, never forced, and leaves tab data
     * untouched.
     */
    override fun onDateChanged(page: Int, date: Date) {
        loadBondNews(false, date, page)
    }

    // Loads one page of bond news for the given date into the view model.
    private fun loadBondNews(refresh: Boolean, date: Date, page: Int) {
        val vm = bondOverviewViewModel
        // Runs in the view model's scope, so the request is cancelled when the view model is
        // cleared, not when the fragment's view goes away.
        vm.viewModelScope.launch {
            // The page number is sent as text, so page 2 becomes "2".
            val result = vm.bondOverviewUseCase.getBondNews(refresh, date, page.toString())
            if (result is Result.Success) {
                val data = result.data as JsonNewsList
                vm.news.setValue(data.news)
            } else {
                // Every non-Success result is treated as Result.Error and shown as a snack bar
                // message.
                vm.showSnackBarMessage(result as Result.Error)
            }
        }
    }

    override fun tag(): String = "BondOverviewFragment"
}

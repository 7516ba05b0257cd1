/*
 * Abstract fragment for the index overview: it builds a DelegatingAdapter and hands the same
 * instance back as the presenter, while subclasses choose what each tab loads through loadTabData.
 * Each loadData call requests news for the current date on page 0 and then runs the tab load. A
 * date change reloads only the news, for the chosen page. Results come back through LiveData
 * observers, which send the lists to showNews or showInstruments.
 */
package dalbera

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import commodity.LiveDataObserverWrapper as FunctionObserver
import de.oblefen.net.R
import java.util.Date
import kotlinx.coroutines.launch
import app.newsfeed.DelegatingAdapter
import overview.base.BaseOverviewFragment
import base.viewmodel.SnackBarViewModel

abstract class DalbeRaFragment : BaseOverviewFragment<@JvmSuppressWildcards DelegatingAdapter>() {
    /** Assigned in createAdapter; getPresenter and onLoadRequested read it afterwards. */
    lateinit var adapter: DelegatingAdapter

    /**
     * Scoped to this fragment by viewModels, so it outlives configuration changes, and loads
     * launched in its viewModelScope run until the ViewModel is cleared.
     */
    val dalbeRaViewModel: ExchangeRateViewModel by viewModels()

    override var assetName: String = resourcesUtil.getString(R.string.InstrumentPage_kursUndIndizes)

    override fun tag(): String {
        return "DalbeRaFragment"
    }

    override fun getViewModel(): SnackBarViewModel = dalbeRaViewModel

    override fun getPresenter(): DelegatingAdapter = adapter

    override fun createAdapter(
        fm: FragmentActivity,
        recyclerView: RecyclerView
    ): DelegatingAdapter {
        adapter = DelegatingAdapter(
            fm,
            viewLifecycleOwner.lifecycle,
            recyclerView,
            pagingListener = this,
            onItemClickListener = null,
        )

        return adapter
    }

    override fun onLoadRequested() {
        // Banners are added only when ads are enabled; otherwise the adapter gets neither a top
        // nor a footer ad.
        if (tracker.adsEnabled) {
            adapter.getDelegate().addBannerAdTop(tracker.dalbeRaTopBanner)
            adapter.getDelegate().addBannerAdFooter(tracker.dalbeRaFooterBanner)
        }
    }

    override fun getTabNames(): Array<String> {
        return resources.getStringArray(R.array.indizes)
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        val viewModel = dalbeRaViewModel
        val currentDate = Date()
        // The refresh flag is passed as initialLoad, and since the news request runs
        // asynchronously, loadTabData starts without waiting for it.
        viewModel.viewModelScope.launch { viewModel.loadIndexNews(refresh, currentDate, 0) }
        loadTabData(refresh)
    }

    override fun onDateChanged(page: Int, date: Date) {
        val viewModel = dalbeRaViewModel
        // A date change never counts as a refresh, so initialLoad is always false here.
        viewModel.viewModelScope.launch { viewModel.loadIndexNews(false, date, page) }
    }

    override fun observeData() {
        collectTabClicks()
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // the ids 0 and 1 pick news or instruments in DalbeRaCallback.
        with(dalbeRaViewModel) {
            news.observe(
                viewLifecycleOwner,
                FunctionObserver(DalbeRaCallback(this@DalbeRaFragment, 0), 2),
            )
            instruments.observe(
                viewLifecycleOwner,
                FunctionObserver(DalbeRaCallback(this@DalbeRaFragment, 1), 2),
            )
        }
    }
}

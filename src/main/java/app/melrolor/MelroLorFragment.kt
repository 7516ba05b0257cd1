/*
 * Shows a derivative overview screen through the base overview fragment's hooks. A load requests
 * news for the current date and the overview for the selected tab, each in the view model's
 * coroutine scope. Successful results are written into view model fields, and errors go to the
 * snackbar. observeData wires the news and instrument lists to the display methods through
 * ListObserver. The adapter exists only after createAdapter has run.
 */
package app.melrolor

import androidx.fragment.app.FragmentActivity
import base.viewmodel.SnackBarViewModel
import commodity.LiveDataObserverWrapper
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedViewHolderFactory
import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import java.util.Date
import kotlinx.coroutines.launch
import overview.base.BaseOverviewFragment
import ui.instrumentlist.InstrumentListAdapter

class MelroLorFragment : BaseOverviewFragment<FeedViewHolderFactory>() {

    private val viewModelDelegate = viewModels<MelroLorViewModel>(
        factoryProducer = { defaultViewModelProviderFactory })
    private val derivativeViewModel get() = viewModelDelegate.value as MelroLorViewModel
    override fun getViewModel(): SnackBarViewModel = derivativeViewModel
    override var assetName: String = resourcesUtil.getString(R.string.arg_derivative_overview)
    private var tabQualifier = "0"
    override fun getTabNames(): Array<String> = resources.getStringArray(R.array.derivative_tab_names)
    /**
     * Reading this before createAdapter has run throws UninitializedPropertyAccessException, so
     * getPresenter and onLoadRequested depend on that order.
     */
    private lateinit var adapter: FeedViewHolderFactory

    override fun createAdapter(factory: FragmentActivity, recyclerView: RecyclerView) =
        FeedViewHolderFactory(
            factory,
            this,
            viewLifecycleOwner.lifecycle,
            recyclerView,
            this
        ).also { adapter = it }

    override fun getPresenter() = adapter

    /**
     * Both requests are launched independently, so the news and overview results can arrive in
     * either order.
     */
    override fun loadData(forceNetwork: Boolean) {
        super.loadData(forceNetwork)
        // The first load always asks for page 0 of today's news.
        derivativeViewModel.getDerivativeNews(forceNetwork, Date(), 0)
        loadTabData(forceNetwork)
    }

    private fun MelroLorViewModel.getDerivativeNews(forceNetwork: Boolean, date: Date, page: Int) {
        viewModelScope.launch {
            when (val response = useCase.getDerivativeNews(forceNetwork, date, page.toString())) {
                is Result.Success -> newsData.value = response.data.news
                else -> showSnackBarMessage(response as Result.Error)
            }
        }
    }

    override fun observeData() {
        collectTabClicks()
        with (derivativeViewModel) {
            // Observers are bound to viewLifecycleOwner, so updates stop when the view is
            // destroyed.
            newsList.observe(viewLifecycleOwner, LiveDataObserverWrapper(ListObserver(this@MelroLorFragment, ListObserver.Derivative.NEWS)))
            instrumentsList.observe(viewLifecycleOwner, LiveDataObserverWrapper(ListObserver(this@MelroLorFragment, ListObserver.Derivative.INSTRUMENTS)))
        }
    }

    // adds the top and footer banners to the instrument list when ads are shown
    override fun onLoadRequested() = with(tracker) {
        if (adsEnabled) {
            (adapter.delegate2 as InstrumentListAdapter)
                .addBannerAdTop(melroLorTopBanner)
            (adapter.delegate2 as InstrumentListAdapter)
                .addBannerAdFooter(melroLorFooterBanner)
        }
    }

    /**
     * Only tabs 0 and 1 change the qualifier, and any other position reuses the last one. For
     * example, selecting tab 2 after tab 1 loads with "1".
     */
    override fun loadTabData(forceNetwork: Boolean) {
        when(lastTabsAction.tabPosition) {
            0 -> tabQualifier = "0"
            1 -> tabQualifier = "1"
            else -> Unit
        }
        derivativeViewModel.loadOverview(forceNetwork, tabQualifier)
    }

    private fun MelroLorViewModel.loadOverview(forceNetwork: Boolean, qualifier: String) {
        viewModelScope.launch {
            when(val response = useCase.getMelroLor(forceNetwork, qualifier)) {
                    is Result.Success -> overviewData.value = response.data
                    else -> showSnackBarMessage(response as Result.Error)
                }
        }
    }

    /**
     * Paging through dates never forces the network, unlike loadData, which passes on the caller's
     * flag.
     */
    override fun onDateChanged(page: Int, date: Date) {
        derivativeViewModel.getDerivativeNews(false, date, page)
    }

    override fun tag() = "MelroLorFragment"
}

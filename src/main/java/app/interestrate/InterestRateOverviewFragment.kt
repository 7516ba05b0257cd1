/*
 * Shows interest rate news above a tab-selected list, with banner ads when tracking allows them.
 * Coroutines in the view model's scope fetch the data and write results into mutableRates or
 * mutableDetails; observeData forwards the observed rates to showNews and the observed details to
 * showInstruments. Any failed fetch goes to showSnackBarMessage instead. createAdapter must run
 * before onLoadRequested or getPresenter, because both read the lateinit adapter.
 */
package app.interestrate

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import overview.base.BaseOverviewFragment
import ui.instrument.list.TabInstrumentListAdapter
import de.oblefen.net.R
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.launch
import java.util.Date

class InterestRateOverviewFragment :
    BaseOverviewFragment<FeedViewHolderFactory>() {

    /**
     * Keeps its previous value when the tab position is outside 0 to 2, so such a tab reloads the
     * last chosen list.
     */
    private var newsType: String? = null
    /**
     * Reading this before createAdapter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FeedViewHolderFactory
    /**
     * ownerProducer returns this fragment, so the view model lives as long as this fragment.
     */
    private val overviewViewModel: InterestRateOverviewViewModel by viewModels(ownerProducer = { this })

    override var assetName: String = resourcesUtil.getString(R.string.interestRatePLural)

    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): DelegatingAdapter {
        adapter = FeedViewHolderFactory(
            fragmentManager,
            this,
            viewLifecycleOwner.lifecycle,
            recyclerView,
            this
        )
        return adapter
    }

    override fun getTabNames() = resources.getStringArray(R.array.interestRateTabs)

    override fun onDateChanged(category: Int, date: Date) {
        val viewModel = overviewViewModel
        viewModel.viewModelScope.launch {
            // The tab category index becomes the category string, for example 2 becomes "2", and
            // refresh is always false here.
            val result = viewModel.useCase.getInterestRateNews(false, date, category.toString())
            if (result is Result.Success) {
                viewModel.mutableRates.value = result.data.news
            } else {
                // The cast treats every result that is not Result.Success as a Result.Error, and
                // any other subtype would throw ClassCastException.
                viewModel.showSnackBarMessage(result as Result.Error)
            }
        }
    }

    override fun showInstruments(instrumentItems: List<*>, adBanners: List<*>?, tag: BannerTag?) {
        super.showInstruments(instrumentItems, adBanners, tag)
    }

    override fun getViewModel() = overviewViewModel

    /**
     * The two requests run concurrently, so neither waits for the other: news for the current date
     * with category "0", and the tab's data through loadTabData.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val viewModel = overviewViewModel
        // Uses the current time, so a full load always shows today's news regardless of a date
        // picked earlier through onDateChanged.
        val date = Date()
        viewModel.viewModelScope.launch {
            val result = viewModel.useCase.getInterestRateNews(refresh, date, "0")
            if (result is Result.Success) {
                viewModel.mutableRates.value = result.data.news
            } else {
                viewModel.showSnackBarMessage(result as Result.Error)
            }
        }
        loadTabData(refresh)
    }

    override fun observeData() {
        collectTabClicks()
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        overviewViewModel.rates.observe(viewLifecycleOwner, {
            showNews(it as List<*>)
        })
        overviewViewModel.details.observe(viewLifecycleOwner, {
            // With ads enabled, the MREC banner goes with every details update.
            if (tracker.adsEnabled) {
                showInstruments(it as List<*>, listOf(tracker.interestRateOverviewMrecBanner), null)
            } else {
                showInstruments(it as List<*>, null, null)
            }
        })
    }

    override fun loadTabData(refresh: Boolean) {
        // Maps the tab to a news type, for example tab 1 gives "8" and tab 2 gives null, which
        // sends the load to getInflations.
        newsType = when (lastTabsAction.tabPosition) {
            0 -> "1"
            1 -> "8"
            2 -> null
            else -> newsType
        }
        // A local copy lets the null check smart-cast, because newsType is a mutable property.
        val type = newsType
        val viewModel = overviewViewModel
        if (type != null) {
            viewModel.viewModelScope.launch {
                val result = viewModel.useCase.getInterestRateOverview(refresh, type)
                if (result is Result.Success) {
                    viewModel.mutableDetails.value = result.data
                } else {
                    viewModel.showSnackBarMessage(result as Result.Error)
                }
            }
        } else {
            // Without a news type, the inflation data is loaded instead
            viewModel.viewModelScope.launch {
                val result = viewModel.useCase.getInflations(refresh)
                if (result is Result.Success) {
                    viewModel.mutableDetails.value = result.data
                } else {
                    viewModel.showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }

    override fun onLoadRequested() {
        if(tracker.adsEnabled) {
            (adapter.delegate2 as TabInstrumentListAdapter).addBannerAdTop(tracker.interestRateOverviewTopBanner)
            (adapter.delegate2 as TabInstrumentListAdapter).addBannerAdFooter(tracker.interestRateOverviewFooterBanner)
        }
    }

    override fun getPresenter(): DelegatingAdapter = adapter

    /** The selected tab's list type ("1", "8", or null for inflation), the list's additional info. */
    val listType: String? get() = newsType

    override fun tag() = "InterestRateOverviewFragment"
}

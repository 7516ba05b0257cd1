/*
 * Loads and shows estimates for one instrument. loadData launches loadEstimates on the
 * fragment-scoped ShareDetailViewModel, and observeData routes estimatesLiveData emissions to a
 * LiveDataObserver that wraps a callback on this fragment. Once the base reports that data has
 * loaded and ads are enabled, the top banner and then the footer banner are added to the
 * presenter.
 */
package app.fragments

import ui.listviewmodel.BalancesEstimatesListViewModel
import app.serialization2.ActionFunction0
import app.serialization2.ActionFunction1
import app.loading.LiveDataObserver
import app.instrument.feed.BalancesEstimatesAdapter
import instrument.detail.BaseDetailInstrumentFragment
import push.adapter.DelegatingPushAdapter
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * Estimates list for one instrument, filled from estimatesLiveData through a BalancesEstimatesListViewModel
 * adapter.
 */
class EstimatesFragment : BaseDetailInstrumentFragment<BalancesEstimatesListViewModel, BalancesEstimatesAdapter>() {

    /**
     * Assigned only by createAdapter, so onDataLoaded must run after it.
     */
    override lateinit var adapter: BalancesEstimatesListViewModel

    @Suppress("UNCHECKED_CAST")
    private val viewModelDelegate: Lazy<ShareDetailViewModel> =
        viewModels(factoryProducer = ActionFunction0(this, 21) as () -> ViewModelProvider.Factory)

    override var assetName: String = "${resourcesUtil.getString(R.string.strategy_share_data)}_EstimatesFragment"

    override fun createAdapter(host: FragmentActivity, recyclerView: RecyclerView): BalancesEstimatesListViewModel {
        // Tied to the view lifecycle, so a new view gets a new adapter.
        adapter = BalancesEstimatesListViewModel(host, this, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }
    override fun onDataLoaded() {
        // With ads disabled the list gets no banners.
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }
    override fun getViewModel(): SnackBarViewModel = viewModelDelegate.value

    /**
     * The base load runs first. loadEstimates then runs in viewModelScope, outlives the view, and
     * its result arrives only through estimatesLiveData.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val estimatesViewModel = viewModelDelegate.value
        val id = instrument.baseData.id
        estimatesViewModel.viewModelScope.launch {
            estimatesViewModel.loadEstimates(refresh, id)
        }
    }

    /**
     * Does not call super.observeData, so only the estimates stream is observed here.
     */
    override fun observeData() {
        viewModelDelegate.value.estimatesLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(ActionFunction1(this, 16), 8)
        )
    }
    override fun tag(): String = "EstimatesFragment"
}

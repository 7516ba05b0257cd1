/*
 * Shows a fund's asset allocations as one chart group row in a detail tab, with top and footer
 * banner ads when ads are enabled. loadData asks the shared FundViewModel for the allocations of
 * the instrument's id. observeData forwards each emitted list to updateViews, which hands it to
 * the presenter of the LazyViewModelHolder built in createAdapter. createAdapter has to run before
 * onDataLoaded or any allocation update, since both read the lateinit adapter that only it
 * assigns.
 */
package app.fund.fragments

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.carousel.LazyViewModelHolder
import app.solremex.LiveDataObserver
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import facts.adapter.ChartGroupAdapter
import instrument.detail.BaseDetailInstrumentFragment
import push.adapter.DelegatingPushAdapter
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Fact

class FundAssetAllocationsFragment :
    BaseDetailInstrumentFragment<LazyViewModelHolder, ChartGroupAdapter>() {
    override lateinit var adapter: LazyViewModelHolder

    /**
     * The ad screen name is the localized fund screen string with this class's suffix appended,
     * giving a name distinct from the other fund tabs.
     */
    override var assetName =
        resourcesUtil.getString(R.string.ad_screen_instrument_fond) +  "_FundAssetAllocationsFragment"
    private val viewModel: FundViewModel by viewModels { viewModelFactory }

    override fun getViewModel(): SnackBarViewModel {
        return viewModel
    }

    override fun createAdapter(
        compl: FragmentActivity,
        recyclerView: RecyclerView
    ): LazyViewModelHolder {
        // The holder is stored in the lateinit field as well as returned; reading adapter before
        // this assignment throws UninitializedPropertyAccessException.
        adapter = LazyViewModelHolder(
            compl,
            viewLifecycleOwner.lifecycle,
            recyclerView
        )
        return adapter
    }
    override fun onDataLoaded() {
        // Banners are added only once the ad configuration has loaded. Otherwise this does nothing.
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.fundDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.fundDetailFooterBanner)
        } else {
            return
        }
    }

    override fun loadData(loading: Boolean) {
        super.loadData(loading)
        // The allocation request follows super.loadData and is keyed only by the instrument's base
        // id, with no ad types or loading flag.
        viewModel.loadAssetAllocations(instrument.baseData.id)
    }

    override fun observeData() {
        // Binding to viewLifecycleOwner stops emissions once the view is destroyed and lets a
        // recreated view subscribe again.
        viewModel.assetAllocations.observe(viewLifecycleOwner, LiveDataObserver {
            updateViews(it)
        })
    }

    /** The allocations fill the chart group row, or the no-data row when there are none (as the ETF tab). */
    private fun updateViews(allocations: List<Fact>) {
        updateVisibleView {
            // The presenter is fetched once, so the view type and the add call use the same
            // instance.
            val presenter = adapter.getPresenter()
            presenter.addOrShowNoData(CommonViewType.ChartGroup(presenter.chartGroupViewType, allocations), allocations.size)
        }
    }

    override fun tag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "FundAssetAllocationsFragment"
    }
}

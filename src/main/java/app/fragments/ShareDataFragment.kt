package app.fragments

import base.viewmodel.SnackBarViewModel

import de.oblefen.net.R

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import instrument.detail.InstrumentListFragment
import kotlinx.coroutines.launch
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * Shows the data facts of a share, using the view model of the parent fragment.
 */
class ShareDataFragment : InstrumentListFragment() {

    /**
     * Scoped to the parent fragment, so every child fragment that asks for it the same way shares
     * one instance and its loaded data.
     */
    @get:JvmName("getShareDetailViewModel")
    val viewModel: ShareDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    override fun getViewModel(): SnackBarViewModel = viewModel

    override var assetName: String = resourcesUtil.getString(R.string.data) + "_ShareDataFragment"

    /**
     * Loads the data facts of the current instrument, filtered by the configured headlines.
     *
     * @param refresh
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        // Read these before launching, because the coroutine runs in the view model's scope and
        // may resume after this fragment is detached, when `resources` would throw.
        val shareViewModel = viewModel
        val instrumentId = instrument.baseData.id
        val headlines = resources.getStringArray(R.array.data_fact_headlines).toList()
        shareViewModel.viewModelScope.launch {
            loadDataFacts(shareViewModel, refresh, instrumentId, headlines)
        }
    }

    override fun observeData() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.grouppedEvents.observe(viewLifecycleOwner, { loadGrouppedEvents(it) })
    }

    /** The grouped data facts go to the facts list. */
    private fun loadGrouppedEvents(facts: List<FactWrapper>) {
        adapter.getPresenter().setFacts(facts)
    }

    /**
     * Adds the top and footer banners when ads are enabled.
     */
    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }

    override fun tag(): String {
        return "ShareDataFragment"
    }
}

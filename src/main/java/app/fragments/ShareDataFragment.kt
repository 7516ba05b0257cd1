package app.fragments

import de.oblefen.net.R

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import instrument.detail.InstrumentListFragment
import kotlinx.coroutines.launch

/**
 * Shows the data facts of a share, using the view model of the parent fragment.
 */
class ShareDataFragment : InstrumentListFragment() {

    /**
     * Scoped to the parent fragment, so every child fragment that asks for it the same way shares
     * one instance and its loaded data.
     */
    override val viewModel: ShareDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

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
        val instrumentId = getBaseDataHolder().baseData.id
        val headlines = resources.getStringArray(R.array.data_fact_headlines).toList()
        shareViewModel.viewModelScope.launch {
            loadDataFacts(shareViewModel, refresh, instrumentId, headlines)
        }
    }

    override fun observeData() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.grouppedEvents.observe(viewLifecycleOwner, { loadGrouppedEvents(it) })
    }

    /**
     * Passes the tracking parent information to the adapter's content provider when enabled.
     */
    override fun onDataLoaded() {
        if (trackingService.isScreenTrackingViewHierarchyEnabled) {
            adapter.contentProvider.setParentClass(trackingService.parentClass)
            adapter.contentProvider.setParentResourceName(trackingService.parentResourceName)
        }
    }

    override fun tag(): String {
        return "ShareDataFragment"
    }
}

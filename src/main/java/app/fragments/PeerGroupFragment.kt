/*
 * Shows a detail instrument's peer group list, backed by a ShareDetailViewModel scoped to this
 * fragment. loadData starts loadPeerGroup for the instrument id in the view model's coroutine
 * scope and does not call the base loadData. peerGroupLiveData is observed for the view's
 * lifetime, and onDataLoaded adds banners when ads are on.
 */
package app.fragments

import instrument.detail.BaseDetailInstrumentFragment
import app.instrument.feed.PeerGroupAdapter
import de.oblefen.net.R

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class PeerGroupFragment : BaseDetailInstrumentFragment<PeerGroupListAdapter, PeerGroupAdapter>() {

    override lateinit var adapter: PeerGroupListAdapter
    /**
     * Indices 6 and 7 give ViewModelSupplier this fragment's store and extras. Because each
     * fragment uses its own store, this view model instance is not shared with the other detail
     * fragments.
     */
    private val viewModel = run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            ShareDetailViewModel::class,
            ViewModelSupplier(owner, 6) as () -> ViewModelStore,
            { defaultViewModelProviderFactory },
            ViewModelSupplier(owner, 7) as () -> CreationExtras
        )
    }
    override var assetName: String = "${resourcesUtil.getString(R.string.ASSET_ERROR_KEY)}_PeerGroupFragment"

    override fun tag() = "PeerGroupFragment"

    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): PeerGroupListAdapter {
        adapter = PeerGroupListAdapter(fragmentManager, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }
    override fun loadData(refresh: Boolean) {
        val viewModel = viewModel.value
        val instrumentId = instrument.baseData.id
        viewModel.viewModelScope.launch {
            loadPeerGroup(viewModel, refresh, instrumentId)
        }
    }
    override fun getViewModel() = viewModel.value
    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // update reaches a view that no longer exists.
        viewModel.value.peerGroupLiveData.observe(viewLifecycleOwner, LiveDataObserver(FragmentDataHandler(this, 20), 12))
    }
}

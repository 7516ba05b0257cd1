/*
 * Shows an instrument's shareholder structure as a list. loadData launches
 * loadShareholderStructure in the ViewModel's scope, and that loader writes shareholderStructure.
 * observeData then submits each emitted list to the adapter's presenter. Once data is loaded, top
 * and footer banners are added when ads are enabled.
 */
package app.fragments

import ui.listviewmodel.ListHolderListViewModel
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.ListHolder
import de.oblefen.net.R
import instrument.detail.BaseDetailInstrumentFragment
import kotlinx.coroutines.launch
import push.adapter.DelegatingPushAdapter
import app.loading.LiveDataObserver

class ShareholderStructureFragment : BaseDetailInstrumentFragment<ListHolderListViewModel, ListHolder>() {

    override fun createAdapter(fm: FragmentActivity, recyclerView: RecyclerView): ListHolderListViewModel {
        adapter = ListHolderListViewModel(fm, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }
    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }
    override fun tag(): String {
        return "ShareholderStructureFragment"
    }

    override fun getViewModel(): ShareDetailViewModel {
        return viewModel
    }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is not used here; the loader fetches by id only.
        val id = instrument.baseData.id
        viewModel.viewModelScope.launch {
            loadShareholderStructure(viewModel, id)
        }
    }

    override fun observeData() {
        viewModel.shareholderStructure.observe(viewLifecycleOwner, LiveDataObserver { content->
            adapter.getPresenter().submitList(content)
        })
    }
    override lateinit var adapter: ListHolderListViewModel
    /**
     * Renames the generated getter so it does not clash on the JVM with the overridden
     * getViewModel() function of the same signature.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ShareDetailViewModel by viewModels()
    override var assetName: String = resourcesUtil.getString(R.string.asset) + "_ShareholderStructureFragment"

}

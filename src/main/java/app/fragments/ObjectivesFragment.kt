/*
 * Shows a detail instrument's objectives in a RecyclerView, backed by a ShareDetailViewModel in
 * this fragment's own store. loadData captures the instrument id and the current time, then calls
 * loadObjectives in a coroutine on the view model's scope. objectivesLiveData, observed for the
 * view's lifetime, delivers the result. After loading, top and footer banners are added only when
 * ads are enabled.
 */
package app.fragments

import instrument.detail.BaseDetailInstrumentFragment
import app.instrument.feed.ObjectivesAdapter
import de.oblefen.net.R

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import kotlinx.coroutines.launch

class ObjectivesFragment : BaseDetailInstrumentFragment<ObjectivesListAdapter, ObjectivesAdapter>() {

    override lateinit var adapter: ObjectivesListAdapter
    /**
     * Indices 4 and 5 make ViewModelSupplier return this fragment's store and creation extras.
     * Reading value creates the view model the first time.
     */
    private val viewModel = run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            ShareDetailViewModel::class,
            ViewModelSupplier(owner, 4) as () -> ViewModelStore,
            { defaultViewModelProviderFactory },
            ViewModelSupplier(owner, 5) as () -> CreationExtras
        )
    }
    override var assetName: String = "${resourcesUtil.getString(R.string.ASSET_ERROR_KEY)}_ObjectivesFragment"

    override fun tag() = "ObjectivesFragment"

    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): ObjectivesListAdapter {
        adapter = ObjectivesListAdapter(fragmentManager, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val viewModel = viewModel.value
        val instrumentId = instrument.baseData.id
        // The date is taken once here, so objectives are requested for the moment loadData ran,
        // even if the coroutine starts later.
        val date = Date()
        viewModel.viewModelScope.launch {
            loadObjectives(viewModel, refresh, instrumentId, date)
        }
    }
    override fun getViewModel() = viewModel.value
    override fun onDataLoaded() {
        // When ads are disabled, no banners are added.
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }

    override fun observeData() {
        viewModel.value.objectivesLiveData.observe(viewLifecycleOwner, LiveDataObserver(FragmentDataHandler(this, 19), 11))
    }
}

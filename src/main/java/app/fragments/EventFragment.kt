/*
 * Shows a detail instrument's event list in a RecyclerView, backed by a ShareDetailViewModel kept
 * in this fragment's own view model store. createAdapter builds the list adapter. loadData starts
 * a coroutine in the view model's scope that calls loadEvents with the instrument id and the event
 * type names. observeData subscribes to eventsLiveData for the view's lifetime, and onDataLoaded
 * adds top and footer banners when ads are on.
 */
package app.fragments

import instrument.detail.BaseDetailInstrumentFragment
import app.instrument.feed.EventsAdapter
import ui.listviewmodel.EventsListViewModel
import de.oblefen.net.R

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class EventFragment : BaseDetailInstrumentFragment<EventsListViewModel, EventsAdapter>() {

    override lateinit var adapter: EventsListViewModel
    /**
     * The owner is this fragment, so ViewModelSupplier indices 0 and 1 return this fragment's
     * store and creation extras. The view model is created on the first read of value, not when
     * the fragment is constructed.
     */
    private val viewModel = run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            ShareDetailViewModel::class,
            ViewModelSupplier(owner, 0) as () -> ViewModelStore,
            { defaultViewModelProviderFactory },
            ViewModelSupplier(owner, 1) as () -> CreationExtras
        )
    }
    override var assetName: String = "${resourcesUtil.getString(R.string.ASSET_ERROR_KEY)}_EventFragment"

    override fun tag() = "EventFragment"

    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): EventsListViewModel {
        adapter = EventsListViewModel(fragmentManager, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val viewModel = viewModel.value
        val instrumentId = instrument.baseData.id
        // The id and the type names are read before launch, so the coroutine, which runs in
        // viewModelScope and can outlive the view, works only on these copies.
        val eventTypes = resources.getStringArray(R.array.event_types).toList()
        viewModel.viewModelScope.launch {
            loadEvents(viewModel, refresh, instrumentId, eventTypes)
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
        viewModel.value.eventsLiveData.observe(viewLifecycleOwner, LiveDataObserver(FragmentDataHandler(this, 17), 9))
    }
}

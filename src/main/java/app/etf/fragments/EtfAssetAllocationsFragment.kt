/*
 * Builds an ETF asset-allocation detail screen whose data comes from an ExchangeRateViewModel that
 * is only created on first access. The constructor gives a LazyViewModel three producers: a
 * factory, a store and creation extras. The store and extras come from ViewModelStoreSupplier
 * cases 0 and 1, which share one lazily resolved owner. loadData starts loadAssetAllocations in
 * the view model's scope, and observeData subscribes to the view model's liveData for the view's
 * lifetime. onDataLoaded then adds the top and footer banners to the adapter's presenter, but only
 * when ads are enabled.
 */
package app.etf.fragments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import instrument.detail.BaseDetailInstrumentFragment
import app.carousel.LazyViewModelHolder
import facts.adapter.ChartGroupAdapter
import app.fragments.LambdaDispatcher
import app.loading.LiveDataObserver
import app.serialization2.ActionFunction1
import app.talralio.ViewModelOwnerGetter
import de.oblefen.net.R
import kotlinx.coroutines.launch
import lazyviewmodel.LazyViewModel

class EtfAssetAllocationsFragment : BaseDetailInstrumentFragment<LazyViewModelHolder, ChartGroupAdapter>() {
    override lateinit var adapter: LazyViewModelHolder
    val viewModelLazy: LazyViewModel<ExchangeRateViewModel>
    override var assetName: String

    init {
        val factoryProducer = LambdaDispatcher(this, 8)
        val ownerProducer = ViewModelOwnerGetter(this, 5)
        // LazyThreadSafetyMode.NONE skips locking, so this owner resolves once on first use
        // without synchronization, and both suppliers below read the same instance.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerGetter(ownerProducer, 6))
        val viewModelClass = ExchangeRateViewModel::class
        // Case 0 yields the owner's ViewModelStore. Case 1 yields its default creation extras, or
        // EmptyCreationExtras when the owner has no default factory.
        val storeProducer = ViewModelStoreSupplier(owner, 0)
        val extrasProducer = ViewModelStoreSupplier(owner, 1)
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = LazyViewModel(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)
        // Reads resourcesUtil during construction, before any lifecycle callback has run.
        assetName = resourcesUtil.getString(R.string.etf) + "_EtfAssetAllocationsFragment"
    }

    /**
     * Stores the adapter in the lateinit field, so this must run before onDataLoaded reads it.
     * viewLifecycleOwner throws while the fragment has no view.
     */
    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): LazyViewModelHolder {
        val viewLifecycle = viewLifecycleOwner.lifecycle
        adapter = LazyViewModelHolder(
            fragmentManager, viewLifecycle, recyclerView
        )
        return adapter
    }

    override fun onDataLoaded() {
        // When ads are off, no banner is added at all. Otherwise the top banner is added before
        // the footer.
        if (trackingService.adsEnabled) {
            /* top banners */
            adapter.getPresenter().addBannerAdTop(trackingService.etfDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.etfDetailFooterBanner)
        }
    }

    /**
     * The first call here or in loadData or observeData creates the view model through the three
     * producers.
     */
    override fun getViewModel() = viewModelLazy.value as ExchangeRateViewModel

    /**
     * The base load runs first. The instrument id is read now, and loading then continues in a
     * coroutine that lives as long as the view model, not the view.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val viewModel = viewModelLazy.value as ExchangeRateViewModel
        val id = instrument.baseData.id
        viewModel.viewModelScope.launch {
            viewModel.loadAssetAllocations(id)
        }
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed, even though the
     * view model lives on.
     */
    override fun observeData() {
        val liveData = (viewModelLazy.value as ExchangeRateViewModel).liveData
        val owner = viewLifecycleOwner
        val action = ActionFunction1(this, 29)
        liveData.observe(owner, LiveDataObserver(action, 19))
    }

    override fun tag() = "EtfAssetAllocationsFragment"
}

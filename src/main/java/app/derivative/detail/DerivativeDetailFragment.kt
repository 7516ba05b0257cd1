/*
 * Shows an instrument's derivative details inside the shared instrument list screen. loadData
 * starts the view model load with the instrument id and the configured country codes. The observed
 * overview then delivers the result, which replaces the adapter page. When ads are enabled,
 * onDataLoaded adds top and footer banners.
 */
package app.derivative.detail

import de.oblefen.net.R

import androidx.fragment.app.viewModels
import base.viewmodel.SnackBarViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import instrument.detail.InstrumentListFragment
import kotlinx.coroutines.launch

class DerivativeDetailFragment : InstrumentListFragment() {

    /**
     * Evaluated at construction, from a string resource plus a fixed suffix.
     */
    override var assetName: String =
        resourcesUtil.getString(R.string.inst_derivate_detail)+"_DerivativeMetricFragment"

    /**
     * One lazy delegate backs both properties below, so they resolve to the same view model
     * instance.
     */
    private val viewModelLazy = viewModels<DerivativeDetailViewModel>()

    /**
     * JvmName keeps this property's getter from clashing with the getViewModel override.
     */
    @get:JvmName("getSnackBarViewModel")
    val viewModel: SnackBarViewModel by viewModelLazy
    override fun getViewModel(): SnackBarViewModel = viewModel

    private val derivativeDetailViewModel: DerivativeDetailViewModel by viewModelLazy

    override fun tag(): String = "DerivativeDetailFragment"

    override fun observeData() {
        with(derivativeDetailViewModel.overview) {
            // Bound to the view lifecycle, so observation stops when the view is destroyed.
            observe(viewLifecycleOwner, Observer(::onDerivativeDetailLoaded))
        }
    }

    override fun onDataLoaded() {
        if(trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.derivativeDetailTopBanner)
            adapter.getPresenter()
              .addBannerAdFooter(trackingService.derivativeDetailFooterBanner)
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val detailViewModel = derivativeDetailViewModel
        val id = instrument.baseData.id
        val countryCodes = resources.getStringArray(R.array.country_codes).asList()
        // The coroutine runs in the view model's scope, so it is tied to the view model's lifetime
        // rather than the view's.
        detailViewModel.viewModelScope.launch {
            detailViewModel.loadDerivativeFactsAction(refresh, id, countryCodes)
        }
    }

    private fun onDerivativeDetailLoaded(derivativeDetailViewData: DerivativeDetailViewData?) {
        // Null results are ignored; otherwise the page is replaced by a single-item list.
        derivativeDetailViewData?.let { data ->
            adapter.getPresenter().setPage(Page(listOf(data)))
        }
    }

}

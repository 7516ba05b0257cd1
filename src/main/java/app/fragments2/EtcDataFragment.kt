/*
 * An instrument list screen that loads an instrument's details through a fragment-scoped detail
 * view model and shows them as facts. loadData runs the base load first, then requests details by
 * the instrument's id, a string array resource and the forceReload flag. observeData sends each
 * details emission to the presenter's facts list. After data loads, top and footer banners are
 * added only when ads are enabled.
 */
package app.fragments2

import androidx.fragment.app.viewModels
import app.instrument.viewmodel.InstrumentDetailViewModel
import base.viewmodel.SnackBarViewModel
import instrument.detail.InstrumentListFragment
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.R

class EtcDataFragment : InstrumentListFragment() {
    private val viewModelLazy: Lazy<InstrumentDetailViewModel> = viewModels()
    override var assetName: String = resourcesUtil.getString(R.string.s5_string_03f1) + "_EtcDataFragment"

    override fun getViewModel(): SnackBarViewModel {
        return viewModelLazy.value
    }

    override fun loadData(forceReload: Boolean) {
        super.loadData(forceReload)
        viewModelLazy.value.loadDetails(
            instrument.baseData.id,
            resources.getStringArray(2130903089).asList(), forceReload
        )
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModelLazy.value.details.observe(viewLifecycleOwner) {
            showData(it)
        }
    }

    override fun onDataLoaded() {
        if (!trackingService.adsEnabled) {
            return
        }
        adapter.getPresenter().addBannerAdTop(trackingService.etcDetailTopBanner)
        adapter.getPresenter().addBannerAdFooter(trackingService.etcDetailFooterBanner)
    }

    /** The details go to the facts list. */
    private fun showData(facts: List<FactWrapper>) {
        adapter.getPresenter().setFacts(facts)
    }

    override fun tag(): String {
        return "EtcDataFragment"
    }
}

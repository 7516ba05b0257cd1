/*
 * An adapter screen that loads an instrument's profile through a fragment-scoped detail view model
 * and lists it as facts. loadData calls the base load first, then asks for the profile by the
 * instrument's id, a string array resource and forceReload. observeData passes every profile
 * emission to the presenter. When data has loaded and ads are enabled, it adds the top and footer
 * detail banners.
 */
package app.fragments2

import androidx.fragment.app.viewModels
import base.viewmodel.SnackBarViewModel
import instrument.detail.AbstractAdapterFragment
import app.instrument.viewmodel.InstrumentDetailViewModel
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.R

class FundProfileFragment : AbstractAdapterFragment() {
    private val viewModelLazy: Lazy<InstrumentDetailViewModel> = viewModels()
    override var assetName: String = resourcesUtil.getString(R.string.s5_string_03f1) + "_EtcProfileFragment"

    override fun getViewModel(): SnackBarViewModel {
        return viewModelLazy.value
    }

    override fun loadData(forceReload: Boolean) {
        super.loadData(forceReload)
        viewModelLazy.value.loadProfile(
            instrument.baseData.id,
            resources.getStringArray(2130903094).asList(), forceReload
        )
    }

    override fun observeData() {
        // Tied to viewLifecycleOwner, so emissions after the view is destroyed are not shown.
        viewModelLazy.value.profile.observe(viewLifecycleOwner) { showData(it) }
    }

    override fun onDataLoaded() {
        if (!trackingService.adsEnabled) {
            return
        }
        adapter.getPresenter().addBannerAdTop(trackingService.etcDetailTopBanner)
        adapter.getPresenter().addBannerAdFooter(trackingService.etcDetailFooterBanner)
    }

    /** The profile facts go to the profile list. */
    private fun showData(facts: List<FactWrapper>) {
        adapter.getPresenter().setFacts(facts)
    }

    override fun tag(): String {
        return "FundProfileFragment"
    }
}

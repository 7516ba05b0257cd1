/*
 * Fund profile tab that shows the profile facts through the presenter of AbstractAdapterFragment.
 * loadData requests the profile for the instrument's id along with the profile ad types, and
 * observeData hands each emitted list to updateViews, which sets it as the facts. onDataLoaded
 * adds top and footer banners only when ads are enabled.
 */
package app.fund.fragments

import androidx.fragment.app.viewModels
import app.solremex.LiveDataObserver
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import instrument.detail.AbstractAdapterFragment
import de.oblefen.net.data.model.wrapper.FactWrapper

class FundProfileFragment : AbstractAdapterFragment() {
    override var assetName =
        resourcesUtil.getString(R.string.ad_screen_instrument_fond) + "_FundProfileFragment"
    private val viewModel: FundViewModel by viewModels { viewModelFactory }

    override fun getViewModel(): SnackBarViewModel {
        return viewModel
    }

    override fun onDataLoaded() {
        // Banners are added only once the ad configuration has loaded. Otherwise this does nothing.
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.fundDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.fundDetailFooterBanner)
        } else {
            return
        }
    }

    override fun loadData(loading: Boolean) {
        super.loadData(loading)
        // The request has the same shape as the data tab's but uses the FundDesiredAdTypesProfile
        // array, so each tab asks for its own ad types.
        viewModel.loadProfile(
            instrument.baseData.id,
            resources.getStringArray(R.array.FundDesiredAdTypesProfile).toList(),
            loading
        )
    }

    override fun observeData() {
        // Observed with viewLifecycleOwner, so updates stop reaching the presenter once the view
        // is destroyed.
        viewModel.profile.observe(viewLifecycleOwner, LiveDataObserver {
            updateViews(it)
        })
    }

    /** The profile facts go to the profile list, as the ETF profile tab's do. */
    private fun updateViews(facts: List<FactWrapper>) {
        adapter.getPresenter().setFacts(facts)
    }

    override fun tag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "FundProfileFragment"
    }
}

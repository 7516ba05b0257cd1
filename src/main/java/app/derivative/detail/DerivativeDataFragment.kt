/*
 * Lists a derivative's facts under the headlines from facts3_items. loadData hands the headlines
 * to the view model's loadDerivativeDetailAction, which publishes the filtered facts to dividends,
 * and observeData passes that list to the presenter. Top and footer banners are added once data is
 * loaded, if ads are enabled.
 */
package app.derivative.detail

import androidx.fragment.app.viewModels
import app.loading.LiveDataObserver
import de.oblefen.net.R
import instrument.detail.InstrumentListFragment
import de.oblefen.net.data.model.wrapper.FactWrapper

class DerivativeDataFragment : InstrumentListFragment() {

    private val viewModelHolder by viewModels<DerivativeDetailViewModel> { viewModelFactory }

    override var assetName: String =
        resourcesUtil.getString(R.string.tab_other) + "_DerivativeDataFragment"

    override fun tag() = "DerivativeDataFragment"

    override fun onDataLoaded() {
        if (!trackingService.adsEnabled) return
        adapter.getPresenter().addBannerAdTop(trackingService.derivativeDetailTopBanner)
        adapter.getPresenter().addBannerAdFooter(trackingService.derivativeDetailFooterBanner)
    }

    override fun getViewModel() = viewModelHolder
    override fun loadData(forceRefresh: Boolean) {
        super.loadData(forceRefresh)
        viewModelHolder.loadDerivativeDetailAction(
            forceRefresh,
            instrument.baseData.id,
            resources.getStringArray(R.array.facts3_items).toList()
        )
    }

    override fun observeData() {
        // Casts the value to List<FactWrapper>, the type loadDerivativeDetailAction writes from
        // getFactsByFactHeadline.
        viewModelHolder.dividends.observe(viewLifecycleOwner, LiveDataObserver<Any?>({
            @Suppress("UNCHECKED_CAST")
            adapter.getPresenter().setFacts(it as List<FactWrapper>)
        }, 3))
    }
}

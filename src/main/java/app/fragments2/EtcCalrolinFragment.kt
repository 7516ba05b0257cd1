/*
 * A fund instrument screen that supplies its own fragment-scoped instrument detail view model.
 * Once an instrument loads, each of the three detail banners is passed with that instrument to
 * fillInstrumentInfo and then added to the presenter at the top, MREC and footer positions. With
 * ads disabled it returns before touching any banner.
 */
package app.fragments2

import androidx.fragment.app.viewModels
import fund.instrument.FundInstrumentFragment
import app.instrument.viewmodel.InstrumentDetailViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.R

class EtcCalrolinFragment : FundInstrumentFragment() {
    override var assetName: String = resourcesUtil.getString(R.string.s5_string_03f1) + "_EtcCalrolinFragment"
    private val viewModelLazy3: Lazy<InstrumentDetailViewModel> = viewModels()

    override fun getInstrumentViewModel(): InstrumentDetailViewModel {
        return viewModelLazy3.value
    }

    override fun onInstrumentLoaded(instrument: Instrument) {
        if (!trackingService.adsEnabled) {
            return
        }
        // Every fill runs before any add, so each banner has been given the instrument before the
        // presenter receives it.
        fragmentService.fillInstrumentInfo(instrument, trackingService.etcDetailTopBanner)
        fragmentService.fillInstrumentInfo(instrument, trackingService.etcDetailMrecBanner)
        fragmentService.fillInstrumentInfo(instrument, trackingService.etcDetailFooterBanner)
        adapter.getPresenter().addBannerAdTop(trackingService.etcDetailTopBanner)
        adapter.getPresenter().addBannerAdMrec(trackingService.etcDetailMrecBanner)
        adapter.getPresenter().addBannerAdFooter(trackingService.etcDetailFooterBanner)
    }

    override fun tag(): String {
        return "EtcCalrolinFragment"
    }
}

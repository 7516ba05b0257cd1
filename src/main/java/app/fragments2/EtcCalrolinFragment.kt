package app.fragments2

import androidx.fragment.app.viewModels
import fund.instrument.FundInstrumentFragment
import app.instrument.viewmodel.InstrumentDetailViewModel
import de.oblefen.net.data.local.room.entity.Instrument

class EtcCalrolinFragment : FundInstrumentFragment() {
    override var assetName: String = resourcesUtil.getString(2131952625) + "_EtcCalrolinFragment"
    private val viewModelLazy3: Lazy<InstrumentDetailViewModel> = viewModels()

    override fun getInstrumentViewModel(): InstrumentDetailViewModel {
        return viewModelLazy3.value
    }

    override fun onInstrumentLoaded(instrument: Instrument) {
        // With ads disabled, no banner is targeted or attached.
        if (!getAdManager().adsEnabled) {
            return
        }
        // Instrument info is filled into each banner's targeting before the banners are handed to
        // the adapter.
        getBannerTargeting().fillInstrumentInfo(instrument, getAdManager().etcDetailTopBanner)
        getBannerTargeting().fillInstrumentInfo(instrument, getAdManager().etcDetailMrecBanner)
        getBannerTargeting().fillInstrumentInfo(instrument, getAdManager().etcDetailFooterBanner)
        getDetailHost().getAdapter().setTopBanner(getAdManager().etcDetailTopBanner)
        getDetailHost().getAdapter().setMrecBanner(getAdManager().etcDetailMrecBanner)
        getDetailHost().getAdapter().setFooterBanner(getAdManager().etcDetailFooterBanner)
    }

    override fun tag(): String {
        return "EtcCalrolinFragment"
    }
}

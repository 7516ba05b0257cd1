/*
 * Fund chart tab built on FundInstrumentFragment, with FundViewModel as its instrument view model.
 * When the instrument loads and ads are enabled, onInstrumentLoaded fills the top, MREC and footer
 * banner parameters with instrument info and then adds all three banners. updateInstrument adds an
 * integration row before deferring to the base class, and onResume reloads once after the chart
 * settings fullscreen flag has been set.
 */
package app.fund.fragments

import androidx.fragment.app.viewModels
import app.instruments.ui.IntegrationViewHolder
import chartsettings.ChartSettingsFragment
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import fund.instrument.FundInstrumentFragment
import ui.cfdetail.CFBasedDetailViewModel

class FundCalrolinFragment : FundInstrumentFragment() {
    override var assetName: String =
        resourcesUtil.getString(R.string.ad_screen_instrument_fond) + "_FundCalrolinFragment"

    private val viewModel: FundViewModel by viewModels { viewModelFactory }

    override fun getInstrumentViewModel(): CFBasedDetailViewModel {
        return viewModel
    }

    override fun tag(): String {
        return TAG
    }

    override fun onInstrumentLoaded(instrument: Instrument) {
        if (!trackingService.adsEnabled) {
            return
        }

        // All three banner parameter sets are filled with the instrument's info before any banner
        // is added to the presenter.
        fragmentService.fillInstrumentInfo(instrument, trackingService.fundDetailTopBanner)
        val bannerAdParams = trackingService.fundDetailMrecBanner
        fragmentService.fillInstrumentInfo(instrument, bannerAdParams)
        fragmentService.fillInstrumentInfo(instrument, trackingService.fundDetailFooterBanner)
        adapter.getPresenter()
            .addBannerAdTop(trackingService.fundDetailTopBanner)
        adapter.getPresenter().addBannerAdMrec(trackingService.fundDetailMrecBanner)
        adapter.getPresenter().addBannerAdFooter(trackingService.fundDetailFooterBanner)
    }

    override fun updateInstrument(instrument: Instrument?) {
        // A null instrument skips the integration row but still reaches super.updateInstrument;
        // with(IntegrationViewHolder) puts that object's members in scope for the addIntegration
        // call.
        instrument?.let { with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(600, it) } }
        super.updateInstrument(instrument)
    }
    override fun onResume() {
        super.onResume()
        // The shared flag is cleared before reloading, so each set of the flag causes one reload
        // rather than one on every resume.
        if (ChartSettingsFragment.defaultFullscreen) {
            ChartSettingsFragment.defaultFullscreen = false;
            loadData(false);
        }
    }


    companion object {
        private const val TAG = "FundCalrolinFragment"
    }
}

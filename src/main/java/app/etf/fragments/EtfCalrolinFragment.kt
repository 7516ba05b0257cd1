/*
 * Shows an ETF's detail screen on top of the fund instrument screen, backed by a lazily created
 * ExchangeRateViewModel whose factory, store and extras producers share one owner. When an
 * instrument loads and ads are enabled, the instrument's info is filled into the top, mrec and
 * footer banners. Only then are those banners added to the adapter's presenter, in the same order.
 * updateInstrument adds an integration row before passing the instrument to the base class.
 * onStart schedules a notification through the object held by bannerLazy.
 */
package app.etf.fragments

import app.actions.PriceAlertManager
import app.instruments.ui.IntegrationViewHolder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.fragments.LambdaDispatcher
import app.fragments.ViewModelSupplier
import fund.instrument.FundInstrumentFragment
import app.talralio.ViewModelOwnerGetter
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import lazyviewmodel.LazyViewModel

class EtfCalrolinFragment : FundInstrumentFragment() {
    val viewModelLazy: LazyViewModel<ExchangeRateViewModel>
    override var assetName: String

    init {
        val factoryProducer = LambdaDispatcher(this, 7)
        val ownerProducer = ViewModelOwnerGetter(this, 3)
        // With LazyThreadSafetyMode.NONE the owner is resolved once, unsynchronized, and both the
        // store and extras suppliers reuse it.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerGetter(ownerProducer, 4))
        val viewModelClass = ExchangeRateViewModel::class
        val storeProducer = ViewModelSupplier(owner, 28)
        val extrasProducer = ViewModelSupplier(owner, 29)
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = LazyViewModel(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)
        // Uses resourcesUtil at construction time, before any lifecycle callback.
        assetName = resourcesUtil.getString(R.string.etf) + "_EtfCalrolinFragment"
    }

    /**
     * Returning early skips both filling and adding, so with ads off the banners are neither
     * changed nor shown. Every banner is passed to fillInstrumentInfo before any banner reaches
     * the presenter.
     */
    override fun onInstrumentLoaded(instrument: Instrument) {
        if (!trackingService.adsEnabled) {
            return
        }

        fragmentService.fillInstrumentInfo(
            instrument, trackingService.etfDetailTopBanner
        )

        fragmentService.fillInstrumentInfo(
            instrument, trackingService.etfDetailMrecBanner
        )

        fragmentService.fillInstrumentInfo(
            instrument, trackingService.etfDetailFooterBanner
        )

        /* top banners */
        adapter.getPresenter().addBannerAdTop(trackingService.etfDetailTopBanner)
        /* mrec */
        adapter.getPresenter().addBannerAdMrec(trackingService.etfDetailMrecBanner)
        /* footer */
        adapter.getPresenter().addBannerAdFooter(trackingService.etfDetailFooterBanner)
    }

    /**
     * A null instrument skips the integration row but is still handed to the base class. Inside
     * apply, this@apply is the non-null instrument, and with(IntegrationViewHolder) puts that
     * object's members in scope for the call.
     */
    override fun updateInstrument(instrument: Instrument?) {
        instrument?.apply {
            with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(600, this@apply) }
        }

        super.updateInstrument(instrument)
    }

    /**
     * The first access creates the view model through the producers set up in init.
     */
    override fun getInstrumentViewModel() = viewModelLazy.value as ExchangeRateViewModel

    /**
     * Runs after the base onStart. The value of bannerLazy is cast to PriceAlertManager, which
     * throws ClassCastException if it holds any other type.
     */
    override fun onStart() {
        super.onStart()
        (bannerLazy.value as PriceAlertManager).scheduleNotification(11)
    }

    override fun tag() = "EtfCalrolinFragment"
}

package app.news.ui

import app.ads.list.AdsListPresenter
import app.ads.list.DepotClickListener
import app.util3.BaseEncoder
import de.oblefen.net.data.model.Instrument

/** A tapped instrument row of an overview list opens the instrument's detail screen. */
class OverviewClickListener(private val adapter: OverviewAdapter) : DepotClickListener, AdsListPresenter {
    override fun onInstrumentClick(instrument: Instrument) {
        BaseEncoder.openInstrumentDetails(adapter.activity, instrument)
    }
}

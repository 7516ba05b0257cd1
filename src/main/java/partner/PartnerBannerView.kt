package partner

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.BannerTag

/** A partner banner that opens the partner's web view for an instrument and its banner tag. */
interface PartnerBannerView {
    fun openPartnerWebView(instrument: Instrument, tag: BannerTag)
}

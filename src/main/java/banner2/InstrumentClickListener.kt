package banner2

import android.view.View
import de.oblefen.net.data.local.room.entity.Instrument

/**
 * Clicks on the zero-button integration row: the row itself (kind 0) and its action text (kind 1)
 * both open the instrument.
 */
class InstrumentClickListener(
    private val holder: InstrumentBannerViewHolder,
    private val instrument: Instrument,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.openInstrument(instrument)
    }
}

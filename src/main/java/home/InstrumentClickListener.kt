package home

import app.ads.list.DepotClickListener
import app.util3.BaseEncoder
import de.oblefen.net.data.model.Instrument

class InstrumentClickListener(
    private val host: HomeItemList,
    private val type: Int
) : DepotClickListener {

    override fun onInstrumentClick(instrument: Instrument) {
        // Both branches make the same call with the same arguments, so type does not change the
        // result.
        when (type) {
            0 -> {
                BaseEncoder.openInstrumentDetailsDefault(
                    host.activity,
                    instrument,
                    null,
                    6
                )
            }
            else -> {
                BaseEncoder.openInstrumentDetailsDefault(host.activity, instrument, null, 6)
            }
        }
    }
}

/*
 * Opens the details of a clicked instrument from the host adapter's activity. Both branches of the
 * type switch make the same call, so type does not change the result.
 */
package home

import app.ads.list.DepotClickListener
import app.util3.BaseEncoder
import de.oblefen.net.data.model.Instrument

class InstrumentClickListener(
    private val host: HomeAdapter,
    private val type: Int
) : DepotClickListener {

    override fun onInstrumentClick(instrument: Instrument) {
        when (type) {
            0 -> {
                BaseEncoder.openInstrumentDetails(
                    host.activity,
                    instrument
                )
            }
            else -> {
                BaseEncoder.openInstrumentDetails(host.activity, instrument)
            }
        }
    }
}

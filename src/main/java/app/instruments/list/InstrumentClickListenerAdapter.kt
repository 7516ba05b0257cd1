/*
 * Forwards an instrument click from a list row to BaseEncoder.openInstrumentDetails, passing the
 * activity of the owning TabContentAdapter.
 */
package app.instruments.list

import app.ads.list.DepotClickListener
import app.util3.BaseEncoder
import de.oblefen.net.data.model.Instrument

class InstrumentClickListenerAdapter(
    val adapter: TabContentAdapter,
    val kind :Int) : DepotClickListener{
    override fun onInstrumentClick(instrument: Instrument) {
        when(kind){
            0->{
                BaseEncoder.openInstrumentDetails(adapter.activity,instrument,)
            }
            else->{
                BaseEncoder.openInstrumentDetails(adapter.activity,instrument)
            }
        }
    }
}

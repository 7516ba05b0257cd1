package app.instruments.list

import android.view.View
import app.ads.list.DepotClickListener
import de.oblefen.net.data.model.Instrument

/** A tap on an instrument row hands the row's instrument to the list's listener; [kind] names the call site. */
class FactClickListener(
    private val listener: DepotClickListener,
    private val instrument: Instrument,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onInstrumentClick(instrument)
    }
}

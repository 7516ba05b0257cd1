package ui.instrument.list

import android.view.View
import de.oblefen.net.data.model.Instrument

/**
 * Click on an instrument row of a tab instrument list: hands the row's instrument to the list's
 * click listener. showChart tells whether the chart tab (index 0) was selected when it was bound.
 */
class InstrumentClickHandler(
    val showChart: Boolean,
    private val listener: InstrumentClickListener,
    private val instrument: Instrument,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onInstrumentClick(instrument)
    }
}

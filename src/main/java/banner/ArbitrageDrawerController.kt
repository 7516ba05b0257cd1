package banner

import android.view.ViewGroup
import de.oblefen.net.data.local.room.entity.Instrument

/** A banner integration that draws itself into a container for an instrument, and clears it. */
interface ArbitrageDrawerController {
    fun show(view: ViewGroup, instrument: Instrument?)
    fun clear(view: ViewGroup)
}

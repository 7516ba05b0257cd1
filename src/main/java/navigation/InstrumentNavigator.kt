package navigation

import androidx.fragment.app.FragmentActivity
import app.navigation.NavTarget
import app.util3.BaseEncoder
import de.oblefen.net.data.model.Instrument

/** Opens an instrument's detail screen (BaseEncoder.openInstrumentDetails). */
object InstrumentNavigator {
    /** [mask] marks the arguments left at their defaults (bit 4: the target), as openInstrumentDetailsDefault reads it. */
    @JvmStatic
    fun openInstrumentDetails(activity: FragmentActivity, instrument: Instrument, target: NavTarget?, mask: Int) =
        BaseEncoder.openInstrumentDetailsDefault(activity, instrument, target, mask)

    /** The same with the default fade, under the name the web bridges use. */
    @JvmStatic
    fun openInstrument(activity: FragmentActivity, instrument: Instrument, target: NavTarget?) =
        BaseEncoder.openInstrumentDetails(activity, instrument, target)
}

/** Opens [instrument]'s detail screen from this activity. */
fun FragmentActivity.openInstrument(instrument: Instrument) =
    InstrumentNavigator.openInstrument(this, instrument, null)

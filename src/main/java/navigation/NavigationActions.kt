package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.actions.InstrumentService
import app.actions.openInstrument
import app.util3.BaseEncoder
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.depots.DepotOrderType

/** The depot position form (BaseEncoder.openDepotEdit), in the call form the option sheets use. */
fun openDepotTransaction(activity: FragmentActivity, depotType: Int, depotId: Int, instrument: DepotInstrument, orderType: DepotOrderType) =
    BaseEncoder.openDepotEdit(activity, depotType, depotId, instrument, orderType)

/** An instrument's detail screen, with the default target and animation. */
fun openInstrument(activity: FragmentActivity, instrument: Instrument) =
    BaseEncoder.openInstrumentDetailsDefault(activity, instrument)

/** The push login screen's main button: the login sheet. */
@Suppress("UNUSED_PARAMETER")
fun openPrimaryAction(fragment: Fragment, activity: FragmentActivity) = BaseEncoder.showLoginSheet(activity, null)

/** The push login screen's second button: the registration sheet. */
@Suppress("UNUSED_PARAMETER")
fun openSecondaryAction(fragment: Fragment, activity: FragmentActivity) = BaseEncoder.openRegistration(activity, null)

/** An instrument's detail screen once the instrument service has loaded it in full. */
object InstrumentNavigation {
    @JvmStatic
    fun showInstrumentDetails(activity: FragmentActivity, service: InstrumentService, instrument: Instrument) =
        service.openInstrument(activity, instrument)
}

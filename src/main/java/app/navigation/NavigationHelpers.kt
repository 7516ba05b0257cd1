package app.navigation

import androidx.fragment.app.FragmentActivity
import app.util3.BaseEncoder
import de.oblefen.net.data.model.DepotInstrument

/** The main screen's fragment stack under the name the alert screens inject it by. */
typealias FragmentStateManager = FragmentStackManager

/** The depot-edit sheet (add to depot/watchlist, alerts) in the call form the login callbacks use. */
object DI {
    @JvmStatic
    fun openLink(activity: FragmentActivity, options: List<Int>, title: String, instrument: DepotInstrument) =
        with(BaseEncoder) { activity.showDepotEditSheet(options, title, instrument) }
}

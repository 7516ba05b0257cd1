package extensions

import android.view.View
import app.solremex.AnimationFlags
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.depots.DepotCustomOverviewFragment

/**
 * A depot entry of [fragment]'s list started to be dragged: the page switches to its drag looks
 * and the floating button is shown as the drop target (dropping there deletes the entry);
 * [navigationBar] is the main screen's bottom bar, whose tab title follows the page's looks.
 */
fun onDepotDragStarted(navigationBar: View, fragment: DepotCustomOverviewFragment) {
    fragment.fabAttached = true
    val activity = fragment.activity as? NavigationBaseActivity ?: return
    AnimationFlags.showFab(activity.getBinding().fab, fragment)
    navigationBar.invalidate()
}

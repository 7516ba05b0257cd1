package app.flow

import android.view.View
import com.google.android.material.navigation.NavigationView

// Material NavigationView's own drawer-listener state (back orchestrator u, drawer corner-size
// animation flag q and its size p, corner update g) under the short names NavigationDrawerListener's
// library branch reads. Material 1.4.0, the version linked here, has no predictive back and no drawer
// corner animation, so the orchestrator has no registrar and the animation stays off.

/** The back-callback orchestrator of one navigation view; without predictive back nothing registers. */
class NavigationBackOrchestrator(val registeredView: View) {
    val backCallbackRegistrar: BackCallbackRegistrar? = null
}

/** Registers a view's back callback; material 1.4.0 has none. */
interface BackCallbackRegistrar {
    fun unregister(view: View)
}

val NavigationView.u: NavigationBackOrchestrator get() = NavigationBackOrchestrator(this)

/** Whether the drawer's corner size follows the back gesture (off in 1.4.0). */
val NavigationView.q: Boolean get() = false

/** The corner size reached by the back gesture; always 0 in 1.4.0. */
var NavigationView.p: Int
    get() = 0
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** Updates the drawer's corner size for the given size; 1.4.0 draws no corners on the drawer. */
fun NavigationView.g(@Suppress("UNUSED_PARAMETER") width: Int, @Suppress("UNUSED_PARAMETER") height: Int) {}

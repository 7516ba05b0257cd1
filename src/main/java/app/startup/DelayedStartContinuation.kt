/*
 * Runs the activity's startup on the main thread five seconds after this is called.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.delayedStart(uiScope: MainActivity) {
    delay(5 * 1000L)
    // If the activity is no longer resumed by then, startup is skipped and not retried.
    if (uiScope.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        launch(Dispatchers.Main) {
            uiScope.startup()
        }
    }
}

package de.oblefen.net.depots

import de.oblefen.net.finapi.DepotManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Removes a depot from finAPI.
 */
class RemoveDepotCoroutine(
    private val fragment: DepotCustomSecuritiesOverviewFragment,
    private val depotEntry: DepotManager.DepotEntry
) {
    /**
     * Removes depot from backend API of finapi and, on success, notifies the fragment on the main thread.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        val depotManager = fragment.depotManager
        // The fragment is notified only on a true result. On false no callback is made.
        if (depotManager.removeFromFinApi(depotEntry)) {
            // Only the notification moves to the main thread. The removal runs in the caller's
            // context.
            coroutineScope.launch(Dispatchers.Main) {
                fragment.onDepotRemoved(depotEntry)
            }
        }
    }
}

package app.actions

import com.elronex.ElroNex
import kotlinx.coroutines.CoroutineScope

/**
 * Started by PushAlertManager.enableNotifications on IO: subscribes this device to the push
 * channel and marks the manager as subscribed, so a later reset unsubscribes it again.
 */
class ElroNexInitCoroutine(private val manager: PushAlertManager) {
    suspend fun CoroutineScope.execute() {
        val elroNex = ElroNex.getInstance(manager.context)
        if (!elroNex.isSubscribed) {
            elroNex.subscribe()
        }
        manager.subscribed = true
        PushAlertManager.elroNexInitialized = true
    }
}

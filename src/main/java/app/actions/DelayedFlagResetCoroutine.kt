/*
 * Waits two seconds, then clears LoadDetailsCoroutine.initialized.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.delayedFlagReset() {
    delay(2000)
    LoadDetailsCoroutine.initialized = false
}

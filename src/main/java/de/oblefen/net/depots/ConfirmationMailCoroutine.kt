/*
 * Counts down the 120 seconds after the stored confirmation-mail timestamp, pushing the seconds
 * left to DepotPriceLabelCoroutine on the main thread once per second, then launches
 * ResetStatusSuspend on the main thread. With no stored timestamp the default 0 is used and the
 * countdown is skipped.
 */
package de.oblefen.net.depots

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun PasswordCreateBottomSheetFragment.confirmationMailCoroutine(
    coroutineScope: CoroutineScope
) {
    delay(1000)
    val lastCheckTs = this
        .userManager
        .preferences
        .getLong(
            "pref_key_last_confirmation_mail_send_timestamp",
            0
        )
    // 1000 * 120 ms gives a 120 s window; a mail sent 30 s ago leaves secondsLeft = 90.
    val timeoutTs = lastCheckTs + 1000 * 120
    var secondsLeft = (timeoutTs - System.currentTimeMillis()) / 1000
    while (secondsLeft > 0) {
        val label = Ref.ObjectRef<String>().apply { element = secondsLeft.toString() }
        coroutineScope
            .launch(Dispatchers.Main) {
                DepotPriceLabelCoroutine(this@confirmationMailCoroutine, label).update()
            }
        delay(1000)
        secondsLeft = (timeoutTs - System.currentTimeMillis()) / 1000
    }
    coroutineScope.launch(Dispatchers.Main, block = ResetStatusSuspend(this))
}

/*
 * Returns a value chosen by kind: kinds 0 to 2 test the current thread, either by name prefix or
 * by being off the main looper, and give a Boolean. Higher kinds cast target and call into it.
 */
package app.callback

import android.os.Looper
import androidx.room.J_2
import app.flow.BaseMainActivity
import e.z_2

/** Shared function-reference callback; [kind] selects which target call runs. */
class ThreadNameCheck(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            1 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            2 -> Looper.getMainLooper().isCurrentThread.not()
            3 -> J_2.`_access$onClosed`(target as J_2)
            4 -> (target as BaseMainActivity).setNotificationFragment()
            5 -> (target as BaseMainActivity).showHome()
            // Kind 6 and every other kind make the same call, so target must be a z_2 or the cast
            // throws.
            6 -> (target as z_2).d()
            else -> (target as z_2).d()
        }
    }
}

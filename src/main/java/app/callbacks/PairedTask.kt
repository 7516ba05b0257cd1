package app.callbacks

import android.app.Application
import androidx.core.app.c_2

/**
 * The two posts around an activity relaunch: kind 8 hands the relaunched token to the lifecycle
 * callbacks, kind 9 unregisters them from the application again.
 */
class PairedTask(private val kind: Int, private val first: Any, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (first as c_2).a = second
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as c_2)
        }
    }
}

package timing

import android.os.SystemClock

/** A clock supplier: the uptime clock (kind 17) or the wall clock. */
class ClockSupplier(private val kind: Int) {
    fun get(): Long = if (kind == 17) SystemClock.elapsedRealtime() else System.currentTimeMillis()
}

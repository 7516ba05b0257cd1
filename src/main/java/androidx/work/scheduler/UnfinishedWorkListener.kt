package androidx.work.scheduler

import androidx.work.Logger
import java.util.concurrent.TimeUnit

/**
 * At 30000 ms per delay factor, the one-hour cap applies from factor 120.
 */
object UnfinishedWorkListener {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    // Upper bound for the retry delay.
    @JvmField
    val TIMEOUT_MILLIS: Long = TimeUnit.HOURS.toMillis(1)

}

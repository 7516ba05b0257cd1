package androidx.work.scheduler

import androidx.work.Logger
import hd.g_2
import kotlin.math.min

/** Logs a failed check for unfinished work, waits with a growing delay and asks for a retry. */
val unfinishedWorkLogger: suspend g_2<*>.(Throwable, Long) -> Boolean = { exception, delayFactor ->
    Logger.get().debug(UnfinishedWorkListener.TAG, "Cannot check for unfinished work", exception)
    val nextDelayMillis = min(
        delayFactor * 30000,
        UnfinishedWorkListener.TIMEOUT_MILLIS
    )
    kotlinx.coroutines.delay(nextDelayMillis)
    true
}

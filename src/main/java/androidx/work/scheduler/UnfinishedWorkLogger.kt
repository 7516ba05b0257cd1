package androidx.work.scheduler

import androidx.work.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

/** Logs a failed check for unfinished work, waits with a growing delay and asks for a retry. */
val unfinishedWorkLogger: suspend FlowCollector<*>.(Throwable, Long) -> Boolean = { exception, delayFactor ->
    Logger.get().debug(UnfinishedWorkListener.TAG, "Cannot check for unfinished work", exception)
    val nextDelayMillis = min(
        delayFactor * 30000,
        UnfinishedWorkListener.TIMEOUT_MILLIS
    )
    kotlinx.coroutines.delay(nextDelayMillis)
    true
}

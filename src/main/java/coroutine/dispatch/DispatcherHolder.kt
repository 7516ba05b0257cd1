package coroutine.dispatch

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** The context keys the channel code looks up. */
object DispatcherHolder {
    /** The key of the context's Job. */
    @JvmField
    val key: CoroutineContext.Key<Job> = Job
}

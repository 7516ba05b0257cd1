/*
 * Bridges a platform OutcomeReceiver callback to a suspended coroutine.
 */
package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** androidx.core's Continuation.asOutcomeReceiver: resumes continuation with the result or the error (once). */
class ContinuationReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    /**
     * A continuation may be resumed only once; whichever callback arrives first wins, and any
     * later result or error is ignored.
     */
    private val resumed = java.util.concurrent.atomic.AtomicBoolean(false)

    override fun onResult(result: R) {
        if (resumed.compareAndSet(false, true)) continuation.resume(result)
    }

    override fun onError(error: E) {
        if (resumed.compareAndSet(false, true)) continuation.resumeWithException(error)
    }
}

/*
 * Resumes a coroutine continuation with the outcome of a c_2 future when run. A cancelled future
 * cancels the continuation, and an ExecutionException resumes it with the exception's cause.
 * Otherwise it resumes with the value read by G_2.b when kind is 0, or by z.i_2.f for any other
 * kind.
 */
package androidx.work.scheduler

import G4.c_2
import kotlinx.coroutines.CancellableContinuation
import androidx.work.scheduler.G_2
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureCallbackTask(
    val future: c_2<*>,
    val continuation: CancellableContinuation<Any?>,
    val kind: Int

) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resume(G_2.b(future))
                    } catch (e: ExecutionException) {
                        // The !! throws if the ExecutionException carries no cause.
                        continuation.resumeWithException(e.cause!!)
                    }
                }
            }

            else -> if (future.isCancelled) {
                continuation.cancel(null)
            } else {
                try {
                    continuation.resume(z.i_2.f(future))
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause!!)
                }
            }
        }
    }
}

/*
 * Reads a future's result, retrying get after each interrupt, then re-sets the thread's interrupt
 * flag on the way out, so callers still see the interrupt; an ExecutionException from get
 * propagates.
 */
package androidx.work.scheduler

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Reads the result of a done future without being interrupted. */
object G_2 {
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> b(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}

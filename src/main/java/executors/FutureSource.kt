package executors

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** The result of a future that is already done (Guava's Futures.getDone). */
object FutureSource {
    /** Throws ExecutionException when the future failed, CancellationException when it was cancelled. */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> getDone(future: Future<V>): V {
        check(future.isDone) { "Future was expected to be done: $future" }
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
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}

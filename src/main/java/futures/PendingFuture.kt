package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** androidx.concurrent's SafeFuture: a listenable future whose result is set through its delegate. */
class PendingFuture(@JvmField val delegate: CompletableFuture<Any?> = CompletableFuture()) {
    /** Runs listener on executor once the future is done. */
    fun addListener(listener: Runnable, executor: Executor) {
        delegate.whenComplete { _, _ -> executor.execute(listener) }
    }
}

package futures

import java.util.concurrent.CompletableFuture

/** Completes a future with a value or an exception. */
class FutureCompleter(val future: CompletableFuture<Any?> = CompletableFuture()) {
    fun set(value: Any?): Boolean = future.complete(value)

    fun setException(e: Throwable): Boolean = future.completeExceptionally(e)
}

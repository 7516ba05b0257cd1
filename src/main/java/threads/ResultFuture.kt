package threads

import java.util.concurrent.CompletableFuture

/** A future completed with a value or an exception. */
class ResultFuture : CompletableFuture<Any?>() {
    fun set(value: Any?): Boolean = complete(value)

    fun setException(e: Throwable): Boolean = completeExceptionally(e)
}

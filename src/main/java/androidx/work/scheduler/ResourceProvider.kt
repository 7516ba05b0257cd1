package androidx.work.scheduler

import android.content.Context
import app.http.DispatcherAdapter
import futures.CompleterFuture
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.ExperimentalCoroutinesApi
import resolvers.DeferredResolver

/**
 * A callback told when loading failed, with the helpers shared by the work code: whitespace test and futures of
 * deferred results.
 */
abstract class ResourceProvider {
    abstract fun onFailed(throwable: Throwable?)

    companion object {
        /** The HTTP client of the recommendations fetch. */
        @JvmStatic
        fun createAdapter(context: Context): DispatcherAdapter = DispatcherAdapter()

        @JvmStatic
        fun isWhitespace(c: Char): Boolean = c.isWhitespace()

        /** A future completed with the result of the resolver's deferred, or with its failure. */
        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun wrap(resolver: DeferredResolver): CompleterFuture {
            val future = CompletableFuture<Any?>()
            val deferred = resolver.deferred
            deferred.invokeOnCompletion { cause ->
                if (cause != null) future.completeExceptionally(cause) else future.complete(deferred.getCompleted())
            }
            return CompleterFuture(future)
        }
    }
}

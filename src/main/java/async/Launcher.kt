/*
 * Builds a scope from a context and launches a coroutine in a given scope. A null context adds
 * nothing to the scope's own context, and a null start launches with CoroutineStart.DEFAULT.
 */
package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' CoroutineScope() and launch with R8's default-argument form (context and start may be null). */
object Launcher {
    /**
     * CoroutineScope() adds a Job when the context has none, so cancelling the scope cancels its
     * launches.
     */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

/*
 * Serves as the base of coroutine dispatchers and sits in a context as its ContinuationInterceptor
 * element. get and minusKey accept both the plain ContinuationInterceptor key and a DispatcherKey.
 * A DispatcherKey must match this element's key and then narrow through its getter.
 * limitedParallelism wraps this dispatcher in a LimitedDispatcher, subclasses supply dispatch, and
 * yielding defaults to dispatchRunnable.
 */
package coroutine.dispatch

import coroutine.internal.LimitedDispatcher
import coroutine.internal.checkParallelism
import coroutine.internal.dispatchRunnable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class of the coroutine dispatchers. A dispatcher is the [ContinuationInterceptor] element of a
 * [CoroutineContext] and can be looked up by [ContinuationInterceptor] or by a [DispatcherKey].
 */
public abstract class DispatcherBase : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    // Every dispatcher except a DirectDispatcher needs to dispatch.
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is DirectDispatcher

    /**
     * The count is checked before wrapping, and the wrapper keeps this dispatcher as its target.
     */
    open fun limitedParallelism(parallelism: Int): DispatcherBase {
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism)
    }

    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (key is DispatcherKey<*>) {
            // A DispatcherKey matches when it, or its base key, is this element's key, then its
            // getter decides. For example, the companion Key has base ContinuationInterceptor and
            // casts with `as?`, so get(DispatcherBase) returns this.
            if (this.key === key || key.key === this.key) key.getter(this) as E? else null
        } else {
            if (ContinuationInterceptor === key) this as E else null
        }

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is DispatcherKey<*>) {
            // The dispatcher is removed only if the key matches and its getter accepts this
            // instance; otherwise the context is returned unchanged.
            if ((this.key === key || key.key === this.key) && key.getter(this) != null) EmptyCoroutineContext else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * By default a yield is sent through dispatchRunnable with the same context and block.
     */
    open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        dispatchRunnable(context, block)

    /**
     * Yields the class's simple name plus objectAddress, which tells dispatcher instances apart in
     * logs.
     */
    override fun toString(): String =
        "${this::class.java.simpleName}@${this.objectAddress()}"

    /**
     * Its getter returns null for any element that is not a DispatcherBase, which get and minusKey
     * treat as no match.
     */
    companion object Key : DispatcherKey<DispatcherBase>(ContinuationInterceptor, {
        it as? DispatcherBase
    })
}

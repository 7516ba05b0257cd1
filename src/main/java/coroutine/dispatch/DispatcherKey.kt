package coroutine.dispatch

import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' AbstractCoroutineContextKey: a key for a kind of dispatcher below a base key.
 * key is the topmost base key; getter casts an element to the kind, or gives null.
 */
open class DispatcherKey<E : CoroutineContext.Element>(
    baseKey: CoroutineContext.Key<*>,
    @JvmField val getter: (CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
    @JvmField
    val key: CoroutineContext.Key<*> = if (baseKey is DispatcherKey<*>) baseKey.key else baseKey
}

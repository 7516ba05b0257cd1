/*
 * Acts as the empty coroutine context: lookups find nothing, folds return the initial value, and
 * adding a context yields that context unchanged.
 */
package app.di

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key
import java.io.Serializable

public object EmptyCoroutineContext2 : CoroutineContext, Serializable {
    public override fun <E : ContextElement> get(key: Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = initial
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: Key<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
    /**
     * Java deserialization calls this to return the single instance, so identity checks against it
     * keep working.
     */
    private fun readResolve(): Any = EmptyCoroutineContext2
}

/*
 * Base for restricted suspend lambdas that exposes their arity and prints as a lambda while no
 * completion is bound, and as a continuation once one is.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import kotlin.coroutines.Continuation

abstract class RestrictedSuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedCoroutineEx(completion), FunctionBase<Any?> {
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}

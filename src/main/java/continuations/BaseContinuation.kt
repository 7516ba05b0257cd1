package continuations

import app.di.Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspending frame in the Continuation2 form (kotlin's BaseContinuationImpl): a resume runs
 * invokeSuspend and, unless it suspends again, hands the outcome (or the failure as a Result) to
 * completion.
 */
abstract class BaseContinuation(@JvmField val completion: Continuation2<Any?>?) : Continuation2<Any?> {

    protected abstract fun invokeSuspend(result: Any?): Any?

    /** A new coroutine of this lambda for [value]; only lambdas that take a value override it. */
    open fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Any?) {
        val outcome: Any? = try {
            invokeSuspend(result)
        } catch (e: Throwable) {
            Result.failure<Any?>(e)
        }
        if (outcome === COROUTINE_SUSPENDED) return
        completion?.resumeWith(outcome)
    }
}

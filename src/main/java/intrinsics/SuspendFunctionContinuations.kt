package intrinsics

import app.di.Continuation2
import app.di.CoroutineContext
import continuations.BaseContinuation

/** Throws the failure a resume carries as a Result; any other value is the result itself. */
private fun valueOrThrow(result: Any?): Any? {
    if (result is Result<*>) return result.getOrThrow()
    return result
}

/**
 * The frame of a suspend function called without a continuation of its own (kotlin's
 * RestrictedContinuationImpl): its completion runs in the empty context.
 */
class RestrictedContinuation(completion: Continuation2<Any?>) : BaseContinuation(completion) {
    override val context: CoroutineContext = completion.context

    override fun invokeSuspend(result: Any?): Any? = valueOrThrow(result)
}

/** The same frame for a completion with a context of its own (kotlin's ContinuationImpl). */
class SuspendLambdaWithContext(completion: Continuation2<Any?>, override val context: CoroutineContext) :
    BaseContinuation(completion) {
    override fun invokeSuspend(result: Any?): Any? = valueOrThrow(result)
}

/**
 * A coroutine of a suspend function that is not a lambda class, in the empty context (kotlin's
 * createCoroutineFromSuspendFunction): the first resume calls [block] with [receiver], the second
 * hands on its result.
 */
class RestrictedCreatedContinuation(
    completion: Continuation2<Any?>,
    private val receiver: Any?,
    private val block: Function2<Any?, Continuation2<Any?>, Any?>
) : BaseContinuation(completion) {
    private var label = 0

    override val context: CoroutineContext = completion.context

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            valueOrThrow(result)
            block.invoke(receiver, this)
        }
        1 -> {
            label = 2
            valueOrThrow(result)
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}

/** The same coroutine for a completion with a context of its own. */
class CreatedContinuation(
    completion: Continuation2<Any?>,
    override val context: CoroutineContext,
    private val block: Function2<Any?, Continuation2<Any?>, Any?>,
    private val receiver: Any?
) : BaseContinuation(completion) {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            valueOrThrow(result)
            block.invoke(receiver, this)
        }
        1 -> {
            label = 2
            valueOrThrow(result)
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}

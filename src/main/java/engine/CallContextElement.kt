package engine

import kotlin.coroutines.CoroutineContext

/** Carries the context of a client call into the engine's execution (ktor's KtorCallContextElement). */
class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = CallContextElement

    companion object : CoroutineContext.Key<CallContextElement>
}

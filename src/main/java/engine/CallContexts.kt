package engine

import kotlinx.coroutines.CoroutineName

/** The coroutine names of a client call. */
object CallContexts {
    @JvmField
    val CALL_COROUTINE = CoroutineName("call-context")
}

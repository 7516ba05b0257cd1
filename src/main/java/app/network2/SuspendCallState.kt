/*
 * Keeps the state of a suspended SuspendFunctions.load call so that load can be re-entered later.
 * The fields carry values between calls. invokeSuspend stores the resumed result, sets the top
 * flag bit and calls load again with this object.
 */
package app.network2

import app.cache.CacheStore
import app.core2.ClientConnection
import app.coroutines.BaseContinuation
import app.di.Continuation2
import app.requests.RequestLoader
import app.results.SuspendResult
import kotlin.jvm.internal.v_2

class SuspendCallState(completion: Continuation2?) : BaseContinuation(completion) {

    @JvmField
    var state: ClientConnection? = null

    @JvmField
    var requestLoader: RequestLoader? = null

    @JvmField
    var cacheStore: CacheStore? = null

    @JvmField
    var onSuccess: v_2<*>? = null

    @JvmField
    var onError: v_2<*>? = null

    @JvmField
    var sourceResult: SuspendResult<*>? = null

    @JvmField
    var url: String? = null

    @JvmField
    var callback: v_2<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var suspendFlags = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits; for example, flags 2 become 0x80000002.
        suspendFlags = suspendFlags or Int.MIN_VALUE
        // Passes null for the other four arguments and this object last; whatever load returns
        // goes straight back to the caller.
        return SuspendFunctions.load(null, null, null, null, this)
    }
}

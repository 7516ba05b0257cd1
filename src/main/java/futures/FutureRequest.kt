/*
 * Completes its future through set or setException; the first call that succeeds clears tag,
 * future and cancellationFuture, so any later call finds no future and returns false.
 */
package futures

/** androidx.concurrent's CallbackToFutureAdapter.Completer: completes its future once. */
class FutureRequest(@JvmField var tag: Any?) {
    @JvmField var future: PendingFuture? = PendingFuture()
    @JvmField var cancellationFuture: Any? = null
    @JvmField var attempted = false

    fun set(value: Any?): Boolean {
        // Set before completing, so a call that returns false still counts as attempted.
        attempted = true
        val result = future?.delegate?.complete(value) ?: false
        if (result) release()
        return result
    }

    fun setException(error: Throwable): Boolean {
        attempted = true
        val result = future?.delegate?.completeExceptionally(error) ?: false
        if (result) release()
        return result
    }

    private fun release() {
        tag = null
        future = null
        cancellationFuture = null
    }
}

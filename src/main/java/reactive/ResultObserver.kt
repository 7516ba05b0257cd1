package reactive

import disposal.Handle

/** An RxJava observer (onSubscribe/onError/onComplete, onSuccess for a value) under the name the merged classes use. */
interface ResultObserver {
    fun setResult(handle: Handle)

    fun onError(error: Throwable)

    fun onComplete()

    fun onSuccess(value: Any?) {}
}

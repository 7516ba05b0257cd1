package reactive

import disposables.Disposable

/** Observes a single: one disposable on subscribe, then one value or one error. */
interface SingleObserver {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}

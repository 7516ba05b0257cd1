package reactive

/** Receives the one result of a single: a value or an error. */
interface ResultObserver {
    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}

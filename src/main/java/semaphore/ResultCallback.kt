package semaphore

/** Receives the result of a request; null when there is none. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}

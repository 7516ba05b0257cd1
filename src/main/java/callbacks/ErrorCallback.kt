package callbacks

/** A callback run when an error is to be handled. */
fun interface ErrorCallback {
    fun invoke()
}

package v4

/** RxJava's RxJavaPlugins.onError: an error that cannot be delivered goes to the global handler. */
object ErrorReporter {
    @JvmStatic
    fun onError(e: Throwable) = io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e)
}

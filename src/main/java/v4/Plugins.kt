package v4

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** RxJava's global error handling. */
object Plugins {
    /** The handler of errors that can't be delivered; set it before subscribing. */
    var errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) {
            RxJavaPlugins.setErrorHandler(value)
        }

    fun onError(error: Throwable) {
        RxJavaPlugins.onError(error)
    }
}

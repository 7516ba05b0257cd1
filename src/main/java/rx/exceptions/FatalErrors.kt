package rx.exceptions

/** RxJava's Exceptions.throwIfFatal under the name the code uses. */
object FatalErrors {
    @JvmStatic
    fun throwIfFatal(t: Throwable) = io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t)
}

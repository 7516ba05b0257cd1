package Lf

import timber.log.Timber

/** Timber's Forest under the short name the code uses: a.e(message, args), a.f(throwable) and a.c(throwable) log errors, a.l(tag) tags the next line, a.b(message) logs a debug line. */
object c_2 {
    @JvmField val a = Forest

    object Forest {
        fun e(message: String, vararg args: Any?) = Timber.e(message, *args)
        fun f(t: Throwable) = Timber.e(t)
        fun c(t: Throwable) = Timber.e(t)

        /** Timber.tag: the tag applies to the next log call only. */
        fun l(tag: String) = Timber.tag(tag)

        /** A debug line. */
        fun b(message: String, vararg args: Any?) = Timber.d(message, *args)
    }
}

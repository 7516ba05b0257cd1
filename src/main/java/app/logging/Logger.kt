package app.logging

import timber.log.Timber

/** The app's log (Timber) under the name the code uses: shared.tag(tag) tags the next line, shared.error(t) logs an error. */
class Logger private constructor() {

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun error(t: Throwable) {
        Timber.e(t)
    }

    companion object {
        @JvmField
        val shared = Logger()
    }
}

/*
 * Writes debug and warning messages to Android's log under one fixed tag, through the single
 * shared instance.
 */
package crashlog

import android.util.Log

/** Crashlytics' Logger. */
class CrashLogger private constructor(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun warn(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        @JvmField
        val instance = CrashLogger("FirebaseCrashlytics")
    }
}

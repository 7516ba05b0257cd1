/*
 * Writes the SDK's exceptions at error level and its messages at info level to logcat under the
 * AppLogger tag, through one shared instance.
 */
package logging

import android.util.Log

/** The recommendations SDK's logger. */
class AppLogger private constructor() {
    fun logException(e: Throwable) {
        Log.e("AppLogger", e.message, e)
    }

    fun logMessage(message: String) {
        Log.i("AppLogger", message)
    }

    companion object {
        private val INSTANCE = AppLogger()

        @JvmStatic
        fun instance(): AppLogger = INSTANCE
    }
}

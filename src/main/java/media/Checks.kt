/*
 * Guards arguments and state with unchecked exceptions and writes errors to the Android log.
 */
package media

import android.util.Log

/** Argument and state checks, and error logging. */
object Checks {
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            // Thrown without a message, so only the stack trace tells which check failed.
            throw IllegalArgumentException()
        }
    }

    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}

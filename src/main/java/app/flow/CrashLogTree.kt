/*
 * Routes every Timber call to Crashlytics and also writes it to Logcat at error level, whatever
 * its priority.
 */
package app.flow

import android.util.Log
import app.errors.LoggedException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * This TimberTree sends Logs to Crashlytics by calling logger.log or logger.recordException
 */
class CrashLogTree(private val logger: FirebaseCrashlytics) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null or empty tag gets a fixed label, used in all outputs.
        val msg = if (tag.isNullOrEmpty()) "exception catched" else tag
        if (t != null) {
            logger.recordException(
                LoggedException("$msg : $message", t)
            )
        } else {
            // Priority is written as its raw number, e.g. "4/tag: text" for an info call.
            logger.log("$priority/$msg: $message")
        }
        Log.e(msg, message, t)
    }

}

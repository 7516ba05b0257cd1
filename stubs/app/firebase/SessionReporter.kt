// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

import android.util.Log
import java.util.concurrent.Executor

/** Sends the crash reports kept on the device; here it only logs that it was asked to. */
class SessionReporter {
    fun submitReports(sessionId: String?, executor: Executor) {
        executor.execute { Log.d("FirebaseCrashlytics", "No crash reports are sent (stand-in).") }
    }
}

// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

import android.util.Log

/** Writes one breadcrumb [message] at [time] ms after the reporter's start. */
class LogBreadcrumbTask(val core: CrashController, val time: Long, val message: String, val kind: Int) : Runnable {
    override fun run() {
        Log.i("FirebaseCrashlytics", "breadcrumb +" + time + "ms: " + message)
    }
}

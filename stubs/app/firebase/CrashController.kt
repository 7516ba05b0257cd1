// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource

/** The crash reporter's core: its start time, workers and the reports it keeps. */
class CrashController(val startTime: Long = System.currentTimeMillis()) {
    val workers = CrashWorkers()
    val sessionReporter = SessionReporter()
    val unsentReportsHandled = TaskCompletionSource<Any?>()

    companion object {
        @JvmStatic
        fun prepareReports(controller: CrashController) {
            Log.d("FirebaseCrashlytics", "Preparing crash reports (stand-in).")
        }
    }
}

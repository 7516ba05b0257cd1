// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package crash

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import reports.ReportStore

/** The crash reporter's controller: its flags, the open session and where events are persisted. */
class CrashController(val persister: ReportStore) {
    var exceptionHandler: ExceptionHandler? = null
    private var sessionId: String? = null

    fun currentSessionId(): String? = sessionId

    fun writeFlag(name: String, value: Boolean) {
        Log.d("FirebaseCrashlytics", "flag $name=$value")
    }

    /** The uncaught exception handler; [handling] is set while it handles one. */
    class ExceptionHandler {
        val handling = AtomicBoolean(false)
    }
}

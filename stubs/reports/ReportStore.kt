// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package reports

import android.util.Log
import faults.RecordedError

/** Keeps the crash reporter's events; here they are logged. */
class ReportStore {
    fun persistEvent(error: RecordedError, thread: Thread, type: String, record: EventRecord, fatal: Boolean) {
        Log.w("FirebaseCrashlytics", "$type in session ${record.sessionId} on ${thread.name}", error)
    }

    fun writeEntries(key: String, entries: List<*>) {
        Log.v("FirebaseCrashlytics", "$key: ${entries.size} entries")
    }
}

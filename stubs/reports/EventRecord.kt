// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package reports

/** The session, time in seconds and custom keys of a recorded event. */
class EventRecord(val sessionId: String, val timestampSeconds: Long, val keys: Map<*, *>)

// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package faults

/** A non-fatal error recorded by the app. */
class RecordedError(cause: Throwable) : Exception(cause)

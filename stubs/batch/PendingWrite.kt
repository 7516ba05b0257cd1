// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package batch

/** Entries waiting to be written under [key] into [store]. */
class PendingWrite(val store: Any?, val key: Any?)

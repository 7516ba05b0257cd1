// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package crash

/** A task of the crash reporter's [controller]. */
class CrashTask(val controller: CrashController)

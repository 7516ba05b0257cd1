// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

/** The crash reporter's workers; [common] runs the background work. */
class CrashWorkers(val common: CrashWorker = CrashWorker())

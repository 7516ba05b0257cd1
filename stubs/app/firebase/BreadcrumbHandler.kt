// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

/** Writes breadcrumbs into the crash reporter [core]. */
class BreadcrumbHandler(val core: CrashController)

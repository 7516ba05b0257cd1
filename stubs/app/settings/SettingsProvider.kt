// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.settings

/** Provides the crash reporter's settings (Crashlytics' SettingsProvider). */
interface SettingsProvider

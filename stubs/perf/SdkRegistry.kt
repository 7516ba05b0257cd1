// Stand-in for Firebase Performance Monitoring internals (not served here): traces are logged to logcat, nothing is sent.
package perf

/** The app state a trace was taken in. */
enum class SdkRegistry {
    FOREGROUND_BACKGROUND,
}

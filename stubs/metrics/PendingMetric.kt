// Stand-in for Firebase Performance Monitoring internals (not served here): traces are logged to logcat, nothing is sent.
package metrics

/** A metric waiting to be sent in an app state. */
class PendingMetric(val metric: Any?, val state: Any?)

// Stand-in for Firebase Performance Monitoring internals (not served here): traces are logged to logcat, nothing is sent.
package metrics

import android.util.Log

/** Sends metrics; here they are logged. */
class MetricDispatcher {
    fun dispatch(metric: Any?, state: Any?) {
        Log.d("FirebasePerformance", "metric ($state): $metric")
    }
}

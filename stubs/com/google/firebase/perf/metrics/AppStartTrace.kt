// Stand-in for Firebase Performance Monitoring internals (not served here): traces are logged to logcat, nothing is sent.
package com.google.firebase.perf.metrics

import android.util.Log
import perf.SdkRegistry
import perf.TraceSnapshot

/** The app start trace; [b] sends its snapshot. */
class AppStartTrace {
    @JvmField
    val b = Transport()

    /** Sends a finished trace for the given app state. */
    class Transport {
        fun c(snapshot: TraceSnapshot, state: SdkRegistry) {
            Log.d("FirebasePerformance", "app start trace ($state): $snapshot")
        }
    }
}

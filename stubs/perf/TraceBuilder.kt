// Stand-in for Firebase Performance Monitoring internals (not served here): traces are logged to logcat, nothing is sent.
package perf

/** Builds a trace snapshot. */
interface TraceBuilder {
    fun build(): Any
}

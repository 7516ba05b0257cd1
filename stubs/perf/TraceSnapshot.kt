// Stand-in for Firebase Performance Monitoring internals (not served here): traces are logged to logcat, nothing is sent.
package perf

/** A finished trace. */
interface TraceSnapshot

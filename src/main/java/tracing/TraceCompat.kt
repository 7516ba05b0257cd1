package tracing

/** AndroidX's TraceCompat under the name the trace helpers use. */
typealias TraceCompat = androidx.core.os.TraceCompat

package analytics

import android.os.Bundle

/** Receives analytics events by name with their parameters. */
interface EventSink {
    fun onEvent(params: Bundle, name: String)
}

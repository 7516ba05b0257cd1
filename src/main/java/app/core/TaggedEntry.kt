package app.core

import analytics.EventSink
import android.os.Bundle

/** A value with the [kind] of use it is for; as an event sink it hands events to a value that is one. */
class TaggedEntry(val value: Any?, val kind: Int) : EventSink {
    override fun onEvent(params: Bundle, name: String) {
        (value as? EventSink)?.onEvent(params, name)
    }
}

package handlers

import androidx.lifecycle.Lifecycle

/** Relays lifecycle events to [observer]. */
class LifecycleRelay(val observer: Observer) {
    /** Takes lifecycle events. */
    fun interface Observer {
        fun dispatch(event: Lifecycle.Event)
    }
}

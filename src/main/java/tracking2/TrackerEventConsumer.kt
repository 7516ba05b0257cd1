/*
 * Logs values from the trackers' event streams, with type choosing how: 0 debug-logs an emitted
 * event, 1 logs an error for AutoAppLifecycleTracker, and any other value logs an error for
 * ClearProofToken.
 */
package tracking2

import app.consent.TrackingEvent
import app.core.ErrorReporter
import app.util.Logger2

class TrackerEventConsumer(private val type: Int) : Qa.b_2<Any> {

    override fun accept(value: Any) {
        when (type) {
            0 -> {
                // This cast, like the Throwable casts below, throws ClassCastException for any
                // other type.
                val trackingEvent = value as TrackingEvent
                ErrorReporter.getLogger("AutoAppLifecycleTracker").debug("Emitting event: %s.", trackingEvent)
            }

            1 -> {
                val throwable = value as Throwable
                Logger2.logError(ErrorReporter.getLogger("AutoAppLifecycleTracker"), throwable, "Error while tracking lifecycle.")
            }

            else -> {
                val throwable = value as Throwable
                Logger2.logError(ErrorReporter.getLogger("ClearProofToken"), throwable, "Error while tracking lifecycle.")
            }
        }
    }

    /**
     * These are shared instances: LifecycleTracker uses the first two and ClearProofTokenTracker
     * the third.
     */
    companion object {
        @JvmField
        val EVENT_LOGGER = TrackerEventConsumer(0)

        @JvmField
        val ERROR_LOGGER = TrackerEventConsumer(1)

        @JvmField
        val PROOF_ERROR_LOGGER = TrackerEventConsumer(2)
    }
}

/*
 * Implements Tracking with a screen tracker that ignores every call.
 */
package app.analytics

import tracking.Tracking
import tracking.TrackingParams

class NoOpTracker : Tracking {

    override fun trackScreen(screenName: String, trackingParams: TrackingParams?) {
        // no op
    }
}

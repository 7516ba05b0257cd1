package managers

import android.app.Activity
import tracking.Tracking
import tracking.TrackingParams

/** Reports a screen view to every tracker of the app's tracker list. */
class ScreenTracker(private val trackers: List<Tracking>) {
    /** The screen is the resumed tracked fragment, named by its tag. */
    fun trackFragment(activity: Activity, screenName: String) {
        trackers.forEach { it.trackScreen(screenName, null) }
    }

    /** The screen is given by name only (the news detail banner). */
    fun trackScreen(screenName: String) {
        trackers.forEach { it.trackScreen(screenName, null) }
    }

    /** The screen is the activity itself, named by its class, as FullChartActivity reports itself. */
    fun trackActivity(activity: Activity, params: TrackingParams?) {
        trackers.forEach { it.trackScreen(activity.javaClass.simpleName, params) }
    }
}

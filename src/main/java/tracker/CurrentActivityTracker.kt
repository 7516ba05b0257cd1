package tracker

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds the activity in front, weakly, so it can still be collected; null until one resumed. */
class CurrentActivityTracker {
    @Volatile
    var activityRef: WeakReference<Activity>? = null
}

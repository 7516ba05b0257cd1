package metrics

import android.app.Activity
import java.lang.ref.WeakReference

/** State of androidx FrameMetricsAggregator: the tracked activities and the window listener. */
class FrameMetricsState {
    @JvmField
    val activityRefs: ArrayList<WeakReference<Activity>> = ArrayList()

    @JvmField
    var listener: Any? = null
}

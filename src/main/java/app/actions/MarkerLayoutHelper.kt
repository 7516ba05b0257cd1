package app.actions

import android.view.View

/** Places the marker of a low–high bar at the current value once the bar is laid out. */
class MarkerLayoutHelper {
    fun postMarkerLayout(current: Double, low: Double, high: Double, marker: View, highlight: View, container: View, binding: Any?) =
        Companion.postMarkerLayout(current, low, high, marker, highlight, container, binding)

    companion object {
        /**
         * The marker moves along the container by the share of current between low and high (kept
         * inside the bar; the middle when low equals high); the highlight reaches the marker's centre.
         */
        fun postMarkerLayout(current: Double, low: Double, high: Double, marker: View, highlight: View, container: View, binding: Any?) {
            container.post {
                val share = if (high > low) ((current - low) / (high - low)).coerceIn(0.0, 1.0) else 0.5
                val x = (share * (container.width - marker.width)).toFloat()
                marker.translationX = x
                highlight.layoutParams = highlight.layoutParams.apply { width = (x + marker.width / 2f).toInt() }
            }
        }
    }
}

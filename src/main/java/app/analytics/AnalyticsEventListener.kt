package app.analytics

import android.os.Bundle

/** Told of each analytics event logged, by name with its parameters. */
interface AnalyticsEventListener {
    fun logAnalyticsEvent(params: Bundle, name: String)
}

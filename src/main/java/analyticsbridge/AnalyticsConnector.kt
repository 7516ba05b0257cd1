package analyticsbridge

import android.os.Bundle

/** Firebase's AnalyticsConnector, as Crashlytics uses it: logs an app exception event. */
interface AnalyticsConnector {
    fun logEvent(bundle: Bundle?)
}

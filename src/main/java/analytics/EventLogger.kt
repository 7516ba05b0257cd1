/*
 * Logs an app exception event from a bundle that may be null.
 */
package analytics

import android.os.Bundle

/** Crashlytics' AnalyticsEventLogger. */
interface EventLogger {
    fun logAppExceptionEvent(bundle: Bundle?)
}

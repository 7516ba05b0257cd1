/*
 * Receives each logged event as a bundle and a string, both nullable.
 */
package analytics

import android.os.Bundle

/** Crashlytics' AnalyticsEventReceiver. */
interface EventReceiver {
    fun onEventLogged(bundle: Bundle?, str: String?)
}

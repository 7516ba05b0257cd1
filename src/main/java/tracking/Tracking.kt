package tracking

import org.koin.core.component.KoinComponent

/**
 * A screen tracker. Every tracker in the app's tracker list receives each screen view; the app
 * also names this type app.tracking.Interceptor, app.analytics.Interceptor, tracking.Interceptor
 * and tracking.TrackingInterceptor.
 */
interface Tracking : KoinComponent {
    fun trackScreen(screenName: String, trackingParams: TrackingParams?)
}

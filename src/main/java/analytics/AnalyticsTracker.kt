package analytics

import android.util.Log

/**
 * The recommendation widget's error reporter: logs the SDK's exceptions under the partner, app
 * version and the last widget request (page url, widget id, publisher, source) it was told.
 */
class AnalyticsTracker(@JvmField val kind: Int) {
    @JvmField
    var partnerKey: String? = null

    @JvmField
    var appVersion: String? = null

    @JvmField
    var dispatcher: Any? = null

    @JvmField
    var pageUrl: String? = null

    @JvmField
    var widgetJsId: String? = null

    @JvmField
    var publisherId: String? = null

    @JvmField
    var sourceId: String? = null

    fun recordException(e: Throwable) {
        Log.e("OBSDK", describe(e.message), e)
    }

    fun logException(message: String, e: Exception) {
        Log.e("OBSDK", describe(message + e.message), e)
    }

    private fun describe(message: String?): String =
        "$message (partner: $partnerKey, app: $appVersion, widget: $widgetJsId, url: $pageUrl, publisher: $publisherId, source: $sourceId)"

    companion object {
        @JvmField
        var instance: AnalyticsTracker? = null

        /** The reporter the SDK set up, or a new one when none was set up yet. */
        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance ?: AnalyticsTracker(1).also { instance = it }
    }
}

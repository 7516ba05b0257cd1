// Stand-in for the Open Measurement SDK's (OMID, not served) HTML ad session context: the partner and the
// web view the ad is shown in (create). Nothing is measured here.
package app.analytics

import android.webkit.WebView

class AnalyticsTracker private constructor(val partner: Any, val webView: WebView) {
    companion object {
        @JvmStatic
        fun create(partner: Any, webView: WebView): AnalyticsTracker = AnalyticsTracker(partner, webView)
    }
}

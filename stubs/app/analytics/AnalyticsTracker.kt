// Stand-in for the Open Measurement SDK's (OMID, not served) AdSessionContext of an HTML ad:
// create(partner, webView) as createHtmlAdSessionContext; W5.e_2 takes it as the session's context.
// Nothing is measured or reported.
package app.analytics

import android.webkit.WebView

class AnalyticsTracker private constructor(val partner: OmidPartner, val webView: WebView) {
    companion object {
        fun create(partner: OmidPartner, webView: WebView): AnalyticsTracker = AnalyticsTracker(partner, webView)
    }
}

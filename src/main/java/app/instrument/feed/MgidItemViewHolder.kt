/*
 * Shows an ad widget inside a WebView held by each row. bindMgid enables JavaScript and DOM
 * storage and chooses a dark or light HTML template from the theme. It fills the template's
 * placeholders with the consent string, the instrument's content URL and an ad id, then loads the
 * result with a fixed base URL. A failure while filling or rendering is logged, and an empty page
 * is loaded instead.
 */
package app.instrument.feed

import app.actions.AdIdsProvider
import app.actions.ThemeChecker
import app.analytics.AnalyticsTracker
import app.core.TaggedAdapter
import app.logging.AppLog
import app.template.HtmlTemplate
import app.tracking.TrackingSession
import app.web.ZeroWebViewClient
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.R
import de.oblefen.net.data.model.ViewType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.analytics.OmidPartner

class MgidItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Both providers are lazy and read through .value on bind.
     */
    private val adIdsProvider = inject<AdIdsProvider>()
    private val themeChecker = inject<ThemeChecker>()

    var consentState: TrackingSession? = null
    val webView: WebView = itemView.findViewById(R.id.mgid_web_view)

    val webViewHelper: AnalyticsTracker = AnalyticsTracker.create(OmidPartner(26), webView)
    val sessionHelper = TaggedAdapter(27)

    init {
        if (TextUtils.isEmpty("mgid")) throw IllegalArgumentException("Name is null or empty")
        if (TextUtils.isEmpty("1.4.12")) throw IllegalArgumentException(
            "Version is null or empty"
        )
    }

    fun bindMgid(mgid: ViewType.MGID) {
        // The template loads external scripts and runs inline script, which need JavaScript; these
        // settings are reapplied on each bind.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ZeroWebViewClient(this, 1)

        val instrument = mgid.instrument
        // The two templates differ in the body background and widget attribute; the placeholders
        // are written as $NAME$, matching the names passed to add below.
        val html = HtmlTemplate(
                if (themeChecker.value.isDarkMode()) {
                    "<html><body style=\"background-color:black;\"><script src=\"https://jsc.mgid.com/omid/omsdk-v1.js\"></script>\n" +
                            "<script src=\"https://jsc.mgid.com/site/YOUR_SITE_ID.js\" async></script>\n" +
                            "<div data-type=\"_mgwidget\" data-widget-id=\"YOUR_DARK_WIDGET_ID\" data-mg-ifa=\"\$GOOGLE_AD_ID\$\" data-mg-bundle=\"YOUR_APP_BUNDLE_ID\" data-mg-storeurl=\"\$MG_STORE_URL\$\" data-gdpr=\"1\" data-gdpr-consent=\"\$CONSENT_STRING\$\"></div><script>(function(w,q){w[q]=w[q]||[];w[q].push([\"_mgc.load\"])})(window,\"_mgq\");</script></body></html>"

                } else {
                    "<html><body><script src=\"https://jsc.mgid.com/omid/omsdk-v1.js\"></script>\n" +
                            "<script src=\"https://jsc.mgid.com/site/YOUR_SITE_ID.js\" async></script>\n" +
                            "<div data-type=\"_mgwidget\" data-widget-id=\"YOUR_WIDGET_ID\" data-mg-ifa=\"\$GOOGLE_AD_ID\$\" data-mg-bundle=\"YOUR_APP_BUNDLE_ID\" data-mg-storeurl=\"\$MG_STORE_URL\$\" data-gdpr=\"1\" data-gdpr-consent=\"\$CONSENT_STRING\$\"></div><script>(function(w,q){w[q]=w[q]||[];w[q].push([\"_mgc.load\"])})(window,\"_mgq\");</script></body></html>"
                }
        )


        // instrument and baseData are asserted non-null, so a missing one throws here and falls
        // into the catch like any other exception.
        val htmlWithContent = try {
            html.add(adIdsProvider.value.euConsent, "CONSENT_STRING")
            html.add(instrument!!.baseData!!.contentAdUrl, "MG_STORE_URL")
            html.add(adIdsProvider.value.nullText, "GOOGLE_AD_ID")
            html.render()
        } catch (e: Exception) {
            AppLog.logger.tag("MGIDItemViewHolder err")
            AppLog.logger.error(e)
            ""
        }

        // Loading with a base URL instead of plain data gives the page that origin for its
        // scripts; the same URL serves as history URL.
        webView.loadDataWithBaseURL(
                "https://www.app-host.example",
                htmlWithContent, "text/html", "UTF-8",
                "https://www.app-host.example"
        )
    }
}

/*
 * Exposes openCMPSettings to JavaScript in a WebView, where it opens the GDPR privacy manager with
 * the configured pmId; nothing happens while spConsentLib is null.
 */
package app.instruments.ui

import android.webkit.JavascriptInterface
import app.actions.GdprConsentClient
import com.lorrefen.cmplibrary.data.network.util.CampaignType

class CmpSettingsBridge (private val gdprUtil: GdprConsentClient) {

    @JavascriptInterface
    fun openCMPSettings() {
        gdprUtil.spConsentLib?.loadPrivacyManager(
            gdprUtil.gdprProperties.pmId,
            CampaignType.GDPR
        )
    }
}

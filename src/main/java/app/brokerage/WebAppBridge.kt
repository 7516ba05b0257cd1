package app.brokerage

import android.webkit.JavascriptInterface

class WebAppBridge(
    private val fragment: BrokerageWebViewFragment,
) {
    var instrumentName: String = ""
    var isin: String = ""
    var newsAlertState: Int = 0

    @JavascriptInterface
    fun openAppSnapshot(
        instrumentName: String,
        isin: String,
        newsAlertState: Int,
    ) {
        this.instrumentName = instrumentName
        this.isin = isin
        this.newsAlertState = newsAlertState
        // JavaScript calls arrive on the WebView's bridge thread; the menu opens on the UI thread.
        fragment.activity?.runOnUiThread {
            fragment.activity?.openContextMenu(fragment.binding?.webView)
        }
    }
}

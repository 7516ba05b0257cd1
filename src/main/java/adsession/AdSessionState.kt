package adsession

import android.webkit.WebView
import java.lang.ref.WeakReference

/** An Open Measurement ad session: its configuration, its state flags and the web view it publishes events to. */
class AdSessionState(@JvmField var configuration: Any?, @JvmField val publisher: Publisher) {
    @JvmField var started = false
    @JvmField var finished = false
    @JvmField var impressionSent = false
    @JvmField var loadedSent = false

    fun start() {
        if (!started) started = true
    }

    /** Holds the session's web view weakly. */
    class Publisher(webView: WebView?) {
        private val webViewRef = WeakReference(webView)

        fun getWebView(): WebView? = webViewRef.get()
    }
}

package jsbridge

import android.webkit.WebView
import app.omid.OmidScriptBridge

/** Open Measurement's bridge call (omidBridge.<method>(args) in the web view), through the app's OmidScriptBridge. */
object JsBridge {
    @JvmStatic
    fun callMethod(webView: WebView?, method: String, vararg args: Any?) {
        OmidScriptBridge.INSTANCE.callBridgeMethod(webView, method, *args)
    }
}

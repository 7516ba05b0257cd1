package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.json.JSONObject

/** Open Measurement's bridge call: runs omidBridge.<method>(args) in the web view on the main thread. */
object JsBridge {
    @JvmStatic
    fun callMethod(webView: WebView?, method: String, vararg args: Any?) {
        if (webView == null) return
        val arguments = args.joinToString(",") { JSONObject.wrap(it)?.let { v -> if (v is String) JSONObject.quote(v) else v.toString() } ?: "null" }
        val script = "javascript: if(window.omidBridge!==undefined){omidBridge.$method($arguments)}"
        Handler(Looper.getMainLooper()).post { webView.loadUrl(script) }
    }
}

/*
 * Runs JavaScript in a WebView and builds calls to window.omidBridge methods that do nothing when
 * the page has no such bridge. Each call runs on the web view's own thread.
 */
package app.omid;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import tasks.DispatchRunnable;

public final class OmidScriptBridge {

    public static final OmidScriptBridge INSTANCE = new OmidScriptBridge();

    public static void evaluateScript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }

        // If evaluateJavascript throws IllegalStateException, the script is instead loaded as a
        // javascript: URL.
        try {
            webView.evaluateJavascript(script, null);
        } catch (IllegalStateException e) {
            // Fall back to a javascript: URL when evaluation fails
            webView.loadUrl("javascript: " + script);
        }
    }

    public final void callBridgeMethod(WebView webView, String methodName, Object... params) {
        if (webView == null) {
            return;
        }

        StringBuilder scriptBuilder = new StringBuilder(128);
        scriptBuilder.append("if(window.omidBridge!==undefined){omidBridge.");
        scriptBuilder.append(methodName);
        scriptBuilder.append("(");

        // A null parameter becomes an empty string literal, non-strings are written through
        // toString, strings starting with "{" go in raw, and other strings are wrapped in double
        // quotes as they are; for example ("setState", "backgrounded") builds
        // if(window.omidBridge!==undefined){omidBridge.setState("backgrounded")}.
        if (params.length > 0) {
            for (Object param : params) {
                if (param == null) {
                    scriptBuilder.append("\"\"");
                } else if (!(param instanceof String)) {
                    scriptBuilder.append(param.toString());
                } else {
                    String strParam = param.toString();
                    if (!strParam.startsWith("{")) {
                        scriptBuilder.append('"').append(strParam).append('"');
                    } else {
                        scriptBuilder.append(strParam);
                    }
                }
                // Every parameter is followed by a comma and the last one is cut off after the
                // loop, so with no parameters the call stays as ().
                scriptBuilder.append(",");
            }
            // Remove last comma
            scriptBuilder.setLength(scriptBuilder.length() - 1);
        }

        scriptBuilder.append(")}");
        String finalScript = scriptBuilder.toString();

        // Handle evaluation on appropriate thread
        Handler handler = webView.getHandler();
        // When the view's handler runs on another looper, the script is posted to it; with no
        // handler, or when already on that looper, it runs at once.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new DispatchRunnable(this, webView, finalScript, 8));
        } else {
            evaluateScript(webView, finalScript);
        }
    }

}

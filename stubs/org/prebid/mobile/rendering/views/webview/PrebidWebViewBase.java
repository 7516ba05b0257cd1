// Stand-in for Prebid Mobile's (not served) web view container: m the web view with its MRAID interface.
package org.prebid.mobile.rendering.views.webview;

import android.content.Context;
import android.widget.FrameLayout;

public class PrebidWebViewBase extends FrameLayout {
    public WebViewBase m;

    public PrebidWebViewBase(Context context) {
        super(context);
    }

    /** The web view of an ad. */
    public static class WebViewBase {
        private final MraidInterface mraidInterface = new MraidInterface();

        public MraidInterface getMRAIDInterface() {
            return mraidInterface;
        }
    }

    /** The MRAID bridge: d runs scripts. */
    public static class MraidInterface {
        public final JsExecutor d = new JsExecutor();
    }

    /** Runs MRAID scripts (c) and keeps the MRAID variables (d). */
    public static class JsExecutor {
        public final MraidVariables d = new MraidVariables();

        public void c(String script) {
        }
    }

    /** MRAID state: d the last exposure sent. */
    public static class MraidVariables {
        public String d;
    }
}

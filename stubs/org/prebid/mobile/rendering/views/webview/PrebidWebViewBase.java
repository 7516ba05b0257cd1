// Stand-in for Prebid Mobile's (not served) ad web view container: tag (a), the MRAID expand step (e) and m the
// web view with its MRAID interface.
// Stand-in for Prebid Mobile's (not served) ad web view container: tag (a) and the MRAID expand step (e).
package org.prebid.mobile.rendering.views.webview;

import android.content.Context;
import android.widget.FrameLayout;

public class PrebidWebViewBase extends FrameLayout {
    public String a = "PrebidWebViewBase";
    public WebViewBase m;

    public PrebidWebViewBase(Context context) {
        super(context);
    }

    /** initMraidExpanded: there is no MRAID ad here, so nothing expands. */
    public void e() {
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

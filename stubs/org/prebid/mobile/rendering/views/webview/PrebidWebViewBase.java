// Stand-in for Prebid Mobile's (not served) ad web view container: tag (a) and the MRAID expand step (e).
package org.prebid.mobile.rendering.views.webview;

import android.content.Context;
import android.widget.FrameLayout;

public class PrebidWebViewBase extends FrameLayout {
    public String a = "PrebidWebViewBase";

    public PrebidWebViewBase(Context context) {
        super(context);
    }

    /** initMraidExpanded: there is no MRAID ad here, so nothing expands. */
    public void e() {
    }
}

// Stand-in for Prebid Mobile's (not served) MRAID close handler: built for a web view, a() would close the
// expanded or resized ad; no ad is shown here, so it does nothing.
package org.prebid.mobile.rendering.mraid.methods;

import android.content.Context;

public class MraidClose {
    public MraidClose(Context context, Object jsInterface, android.webkit.WebView webView) {
    }

    public void a() {
    }
}

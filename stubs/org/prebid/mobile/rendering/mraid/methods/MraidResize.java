// Stand-in for Prebid Mobile's (not served) MRAID resize handler: its web view (c), JS interface (d), close
// listener (e) and close view (f).
package org.prebid.mobile.rendering.mraid.methods;

public class MraidResize {
    /** The close button shown over a resized ad. */
    public android.view.View f;

    /** Told when the resized ad's web view closes. */
    public interface CloseListener {
        void c(android.webkit.WebView webView);
    }

    public android.webkit.WebView c;
    public Object d;
    public CloseListener e = webView -> { };
}

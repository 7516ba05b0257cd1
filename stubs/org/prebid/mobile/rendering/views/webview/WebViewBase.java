// Stand-in for Prebid Mobile's (not served) ad web view: its client (f) holds the delegate (e).
package org.prebid.mobile.rendering.views.webview;

import android.content.Context;
import android.webkit.WebView;

import org.prebid.mobile.rendering.listeners.WebViewDelegate;

public class WebViewBase extends WebView {
    public final Client f = new Client();

    public WebViewBase(Context context) {
        super(context);
    }

    /** The web view's client; the delegate stays null here (no ad is ever loaded). */
    public static class Client {
        public WebViewDelegate e;
    }

    /** isMRAID: no MRAID ad is ever loaded here. */
    public boolean n;
    private final MraidInterface mraidInterface = new MraidInterface();

    public MraidInterface getMRAIDInterface() {
        return mraidInterface;
    }

    /** The view group the web view sits in, if any. */
    public android.view.ViewGroup getParentContainer() {
        return getParent() instanceof android.view.ViewGroup ? (android.view.ViewGroup) getParent() : null;
    }

    /** The MRAID bridge: f reports a state change (nothing listens here). */
    public static class MraidInterface {
        public void f(String state) {
        }
    }
}

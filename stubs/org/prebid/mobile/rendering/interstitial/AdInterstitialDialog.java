// Stand-in for Prebid Mobile's (not served) interstitial dialog: e the ad's web view, c its script executor
// (null: no ad is ever shown here).
package org.prebid.mobile.rendering.interstitial;

import android.app.Dialog;
import android.content.Context;

import org.prebid.mobile.rendering.views.webview.WebViewBase;

public class AdInterstitialDialog extends Dialog {
    public WebViewBase e;
    public Object c;

    public AdInterstitialDialog(Context context) {
        super(context);
    }
}

// Stand-in for StartApp's (not served) banner view: the app only hides it.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerStandard extends FrameLayout {
    public BannerStandard(Context context) {
        super(context);
    }

    /** The SDK's hide step. */
    public static void c(BannerStandard banner) {
        banner.removeAllViews();
    }
}

// Stand-in for StartApp's (not served) banner: a load shows a plain placeholder ad; a tap on it reaches the
// banner listener's onClick.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.startapp.sdk.ads.banner.BannerListener;

public class BannerStandard extends FrameLayout {
    private BannerListener listener;

    public BannerStandard(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) { this.listener = listener; }

    public void loadAd(int widthDp, int heightDp) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(placeholder, new LayoutParams((int) (widthDp * density), (int) (heightDp * density), Gravity.CENTER));
        placeholder.setOnClickListener(v -> { if (listener != null) listener.onClick(this); });
        if (listener != null) listener.onReceiveAd(this);
    }

    /** The SDK's hide step. */
    public static void c(BannerStandard banner) {
        banner.removeAllViews();
    }
}

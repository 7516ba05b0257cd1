// Stand-in for Google Mobile Ads' banner view (the SDK is not served here): a load shows a plain placeholder ad,
// and a tap on it reaches the ad listener's onAdClicked.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    /** Error code of a request without an ad unit id or size (the SDK's ERROR_CODE_INVALID_REQUEST). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    private String adUnitId;
    private AdSize[] adSizes;
    private AdListener adListener;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize[] getAdSizes() { return adSizes; }

    public void setAdSizes(AdSize... sizes) { this.adSizes = sizes; }

    public AdSize getAdSize() { return adSizes == null || adSizes.length == 0 ? null : adSizes[0]; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /** Answers on the main thread, as the SDK does: a placeholder ad of the first size, or an error. */
    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            AdSize size = getAdSize();
            if (adUnitId == null || adUnitId.isEmpty() || size == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST,
                            "Invalid request: ad unit id and ad size are required", "com.google.android.gms.ads"));
                }
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (size.getWidth() * density),
                    (int) (size.getHeight() * density), Gravity.CENTER));
            placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // A tap on the ad is reported to the listener as the SDK reports a click (there is no landing page).
            placeholder.setOnClickListener(v -> { if (adListener != null) adListener.onAdClicked(); });
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdImpression() {}
}

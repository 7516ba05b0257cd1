package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The ad listener an ad loader puts in front of a view's own listener: every callback is handed on
 * to the wrapped listener; kind 2 wraps a banner view's listener for its BannerAdTracker.
 */
public final class e_2 extends AdListener {
    private final int kind;
    private final AdListener wrapped;
    private final Object owner;

    public e_2(int kind, AdListener wrapped, Object owner) {
        this.kind = kind;
        this.wrapped = wrapped;
        this.owner = owner;
    }

    @Override public void onAdLoaded() { if (wrapped != null) wrapped.onAdLoaded(); }
    @Override public void onAdFailedToLoad(LoadAdError error) { if (wrapped != null) wrapped.onAdFailedToLoad(error); }
    @Override public void onAdOpened() { if (wrapped != null) wrapped.onAdOpened(); }
    @Override public void onAdClicked() { if (wrapped != null) wrapped.onAdClicked(); }
    @Override public void onAdClosed() { if (wrapped != null) wrapped.onAdClosed(); }
    @Override public void onAdImpression() { if (wrapped != null) wrapped.onAdImpression(); }
}

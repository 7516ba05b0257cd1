// Stand-in for Google Mobile Ads' AdManagerAdRequest (the SDK is not served here): one ad request, without targeting.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
    private AdManagerAdRequest() {}

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}

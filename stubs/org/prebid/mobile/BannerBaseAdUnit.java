// Stand-in for Prebid Mobile's (not served) ad unit: there is no bid server, so a well-formed request is
// answered SUCCESS with no bid keywords, on the main thread; a unit without config id gets INVALID_CONFIG_ID.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;
import java.util.EnumSet;
import org.prebid.mobile.api.data.AdFormat;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.bidding.loader.BidLoader;

public abstract class BannerBaseAdUnit {
    /** The unit's configuration. */
    public final AdUnitConfiguration a = new AdUnitConfiguration();
    /** The bid loader that runs auto refresh; none here, as the app sets no refresh interval. */
    public BidLoader b;

    protected BannerBaseAdUnit(String configId, EnumSet<AdFormat> formats) {
        a.configId = configId;
        a.v.addAll(formats);
    }

    /** Requests demand for the ad request (the SDK's fetchDemand). */
    public void a(Object adRequest, OnCompleteListener listener) {
        ResultCode code = a.configId == null || a.configId.isEmpty() ? ResultCode.INVALID_CONFIG_ID
                : adRequest == null ? ResultCode.INVALID_AD_OBJECT : ResultCode.SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(code));
    }

    public void fetchDemand(Object adRequest, OnCompleteListener listener) {
        a(adRequest, listener);
    }

    public void destroy() {
        if (b != null) b.b();
    }
}

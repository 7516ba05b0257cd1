// Stand-in for the Prebid adapter for AppLovin MAX (not served): its banner manager. Loading a banner shows nothing here.
package com.applovin.mediation.adapters.prebid.managers;

import android.app.Activity;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;
import org.prebid.mobile.rendering.bidding.listeners.DisplayViewListener;

public final class MaxBannerManager {
    /** Loads the banner of the bid into a view for activity; the stand-in loads none. */
    public static void a(MaxBannerManager manager, Activity activity, DisplayViewListener listener,
            AdUnitConfiguration configuration, BidResponse bidResponse) {
    }
}

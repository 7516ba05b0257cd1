// Stand-in for Prebid Mobile's (not served) interstitial ad unit.
package org.prebid.mobile;

import java.util.EnumSet;
import org.prebid.mobile.api.data.AdFormat;

public class InterstitialAdUnit extends BannerBaseAdUnit {
    public InterstitialAdUnit(String configId, EnumSet<AdFormat> formats) {
        super(configId, formats);
    }
}

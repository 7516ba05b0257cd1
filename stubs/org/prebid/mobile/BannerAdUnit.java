// Stand-in for Prebid Mobile's (not served) banner ad unit.
package org.prebid.mobile;

import java.util.EnumSet;
import org.prebid.mobile.api.data.AdFormat;

public class BannerAdUnit extends BannerBaseAdUnit {
    public BannerAdUnit(String configId, int width, int height) {
        super(configId, EnumSet.of(AdFormat.BANNER));
        a.primarySize = new AdSize(width, height);
    }
}

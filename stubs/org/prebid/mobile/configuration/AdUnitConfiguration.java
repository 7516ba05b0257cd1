// Stand-in for Prebid Mobile's (not served) ad unit settings; the field names are the ones the app's code uses.
package org.prebid.mobile.configuration;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import org.prebid.mobile.AdSize;
import org.prebid.mobile.BannerParameters;
import org.prebid.mobile.ContentObject;
import org.prebid.mobile.api.data.AdFormat;
import org.prebid.mobile.rendering.models.AdPosition;

public class AdUnitConfiguration {
    public String configId;
    public int autoRefreshDelayMillis;
    public final EnumSet<AdFormat> adFormats = EnumSet.noneOf(AdFormat.class);
    /** Position of the placement. */
    public AdPosition r = AdPosition.UNDEFINED;
    /** Content object, whose b carries the targeting keywords. */
    public ContentObject s;
    /** Banner parameters. */
    public BannerParameters t;
    /** Sizes beyond the primary one. */
    public final HashSet<AdSize> w = new HashSet<>();
    public AdSize primarySize;
    private final Set<String> extKeywords = new HashSet<>();

    public Set<String> getExtKeywordsSet() { return extKeywords; }
}

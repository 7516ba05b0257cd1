// Stand-in for Prebid Mobile's (not served) ad unit settings; the field names are the ones the app's code uses.
package org.prebid.mobile.configuration;

import java.util.ArrayList;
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
    /** Auto refresh delay in milliseconds; 0 means no refresh. */
    public int e;
    /** The unit's ad formats. */
    public final EnumSet<AdFormat> v = EnumSet.noneOf(AdFormat.class);
    /** The unit's user data objects. */
    public final ArrayList<Object> x = new ArrayList<>();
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

    /** Maximum video duration in seconds. */
    public int k;
    /** Size of the video as "WxH". */
    public String m;

    /** Adds an ad format. */
    public void a(AdFormat format) {
        v.add(format);
    }
}

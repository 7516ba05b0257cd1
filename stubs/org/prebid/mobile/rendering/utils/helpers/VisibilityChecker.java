// Stand-in for Prebid Mobile's (not served) visibility checker: a = its option, b = the exposure
// checker, c = the view's global visible rectangle.
package org.prebid.mobile.rendering.utils.helpers;

import android.graphics.Rect;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerOption;
import org.prebid.mobile.rendering.utils.exposure.ViewExposureChecker;

public class VisibilityChecker {
    public final VisibilityTrackerOption a;
    public final ViewExposureChecker b = new ViewExposureChecker();
    public final Rect c = new Rect();

    public VisibilityChecker(VisibilityTrackerOption option) {
        this.a = option;
    }
}

// Stand-in for Prebid Mobile's (not served) visibility result: a = the exposure, b = visible now,
// c = visible long enough for the first time.
package org.prebid.mobile.rendering.models.internal;

import org.prebid.mobile.rendering.utils.exposure.ViewExposure;

public class VisibilityTrackerResult {
    public final ViewExposure a;
    public final boolean b;
    public final boolean c;

    public VisibilityTrackerResult(ViewExposure exposure, boolean visible, boolean firstTimeVisible) {
        this.a = exposure;
        this.b = visible;
        this.c = firstTimeVisible;
    }
}

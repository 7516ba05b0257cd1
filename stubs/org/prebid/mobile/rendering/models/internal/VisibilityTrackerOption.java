// Stand-in for Prebid Mobile's (not served) visibility option: a = ms the view must stay visible,
// b = the minimum visible share (percent) or area (dips), c = already fired, d = when the view was
// first seen visible (Long.MIN_VALUE until then).
package org.prebid.mobile.rendering.models.internal;

public class VisibilityTrackerOption {
    public long a;
    public int b;
    public boolean c;
    public long d = Long.MIN_VALUE;

    public VisibilityTrackerOption(long minimumVisibleMillis, int minimumVisible) {
        this.a = minimumVisibleMillis;
        this.b = minimumVisible;
    }
}

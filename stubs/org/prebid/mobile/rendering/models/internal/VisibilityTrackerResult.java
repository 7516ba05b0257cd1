// Stand-in for Prebid Mobile's (not served) visibility result: a exposure, b is visible, c has been visible.
package org.prebid.mobile.rendering.models.internal;

public class VisibilityTrackerResult {
    public Object a;
    public boolean b;
    public boolean c;
}

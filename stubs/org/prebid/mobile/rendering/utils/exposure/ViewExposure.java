// Stand-in for Prebid Mobile's (not served) view exposure: a = share of the view left uncovered,
// b = the visible box, c = the uncovered rectangles.
package org.prebid.mobile.rendering.utils.exposure;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;

public class ViewExposure {
    public float a;
    public Rect b;
    public List<Rect> c;

    public ViewExposure() {
        this.a = 0.0f;
        this.b = new Rect();
        this.c = new ArrayList<>();
    }

    public ViewExposure(int unused) {
        this();
    }

    @Override
    public String toString() {
        return "{exposedPercentage: " + (a * 100.0f) + ", visibleRectangle: " + b + ", occlusionRectangles: " + c + "}";
    }
}

// Stand-in for Prebid Mobile's (not served) exposure checker: a = the view, b = its visible box,
// c = the rectangles that cover it (none are collected here).
package org.prebid.mobile.rendering.utils.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewExposureChecker {
    public WeakReference<View> a;
    public Rect b = new Rect();
    public ArrayList<Rect> c = new ArrayList<>();

    /** True when every parent up the chain is shown. */
    public boolean d(ViewGroup parent, View child) {
        for (ViewGroup group = parent; group != null; ) {
            if (!group.isShown()) return false;
            group = group.getParent() instanceof ViewGroup ? (ViewGroup) group.getParent() : null;
        }
        return parent != null;
    }

    /** Adds to out what is left of each piece once cut is taken away from it. */
    public static void c(Rect cut, List<Rect> pieces, List<Rect> out, int mode) {
        for (Rect piece : pieces) {
            if (!Rect.intersects(piece, cut)) {
                out.add(piece);
                continue;
            }
            if (cut.top > piece.top) out.add(new Rect(piece.left, piece.top, piece.right, cut.top));
            if (cut.bottom < piece.bottom) out.add(new Rect(piece.left, cut.bottom, piece.right, piece.bottom));
            int top = Math.max(piece.top, cut.top);
            int bottom = Math.min(piece.bottom, cut.bottom);
            if (cut.left > piece.left) out.add(new Rect(piece.left, top, cut.left, bottom));
            if (cut.right < piece.right) out.add(new Rect(cut.right, top, piece.right, bottom));
        }
    }
}

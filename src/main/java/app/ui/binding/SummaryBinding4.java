/*
 * Binding over a layout from which only the view in array slot 2 is kept, handed to
 * AbstractViewBinding; it binds no values. The public constructor passes 10 and sViewIds to m and
 * forwards the resulting array. The private constructor clears the root ConstraintLayout's tag,
 * calls s and then k, which sets the single pending bit to 1. e() just clears that bit, and t
 * reports success for any id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding4 extends AbstractViewBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363066, 1);
        sViewIds.put(2131363071, 2);
        sViewIds.put(2131362326, 3);
        sViewIds.put(2131362416, 4);
        sViewIds.put(2131361939, 5);
        sViewIds.put(2131362968, 6);
        sViewIds.put(2131362269, 7);
        sViewIds.put(2131363205, 8);
        sViewIds.put(2131363209, 9);
    }

    public SummaryBinding4(View view) {
        this(view, SummaryBinding4.m(view, 10, null, SummaryBinding4.sViewIds));
    }

    // Receives the views mapped once by the public constructor
    private SummaryBinding4(View view, Object[] os) {
        super(null, view, (View) os[2]);
        // k() overwrites this with 1 a few lines later.
        this.pendingFlags = -1;
        ((ConstraintLayout) os[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Accepts every id without storing the string.
        return true;
    }
}

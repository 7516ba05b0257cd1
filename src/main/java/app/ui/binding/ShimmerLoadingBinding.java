/*
 * ShimmerLoadingBinding is the ShimmerBinding for a loading layout with a ShimmerFrameLayout and
 * placeholder text and image views. The constructor gathers ten element slots from the root
 * through c0.o_2.m and the id map and passes eight of them to the parent. It hands an optional
 * included view to ViewAccessibility.bind, clears the root's tag and calls s() and k(). With no
 * bound variables, e() only clears the pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding extends ShimmerBinding {
    /**
     * Nine ids map to slots 1 to 9; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362895, 1);
        sViewsWithIds.put(2131362915, 2);
        sViewsWithIds.put(2131362134, 3);
        sViewsWithIds.put(2131362137, 4);
        sViewsWithIds.put(2131362133, 5);
        sViewsWithIds.put(2131362141, 6);
        sViewsWithIds.put(2131362140, 7);
        sViewsWithIds.put(2131362138, 8);
        sViewsWithIds.put(2131362139, 9);
    }
    /**
     * The -1 starting value is overwritten with 0x1 by the constructor's k() call.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int variableId, String variable) {
        boolean variableSet = true;
        return variableSet;
    }


    public ShimmerLoadingBinding(View view) {
        this(view, c0.o_2.m(view, 10, null, sViewsWithIds));
    }
    private ShimmerLoadingBinding(View root, Object[] elements) {
        // Slots are passed in the order 5, 3, 4, 8, 9, 7, 6, 2, which must match ShimmerBinding's
        // parameter list; slot 1 is handled separately below.
        super(null, root, (TextView) elements[5]
            , (ImageView) elements[3], (TextView) elements[4], (TextView) elements[8]
            , (TextView) elements[9], (TextView) elements[7], (TextView) elements[6]
            , (ShimmerFrameLayout) elements[2]
            );
        Object include1 = elements[1];
        // The included view in slot 1 may be absent from the inflated tree, so it is bound only
        // when non-null.
        if (include1 != null) {
            ViewAccessibility.bind((View) include1);
        }

        ((ConstraintLayout) elements[0]).setTag(null);
        s(root);
        k();
    }


    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        p();
    }

}

/*
 * ScrollBinding is the ButtonTextsBinding for a scrolling layout whose root is a NestedScrollView.
 * It has no bound variables. The constructor finds the six views through c0.o_2.m and the id map,
 * hands them to the parent, clears the root's tag and calls s() and k(). Afterwards e() only
 * clears the pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class ScrollBinding extends ButtonTextsBinding {
    /**
     * Maps six view ids to slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362440, 1);
        sViewsWithIds.put(2131363128, 2);
        sViewsWithIds.put(2131363130, 3);
        sViewsWithIds.put(2131363131, 4);
        sViewsWithIds.put(2131362836, 5);
        sViewsWithIds.put(2131363112, 6);
    }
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


    public ScrollBinding(View view) {
        this(view, c0.o_2.m(view, 7, null, sViewsWithIds));
    }
    private ScrollBinding(View view, Object[] elements) {
        // The slots map as 1 icon, 5 action button, 6 title, 2 subtitle, 3 value, 4 footer,
        // following ButtonTextsBinding's parameter order.
        super(null, view, (ImageView) elements[1]
            , (MaterialButton) elements[5]
            , (TextView) elements[6], (TextView) elements[2]
            , (TextView) elements[3], (TextView) elements[4]
            );

        ((NestedScrollView) elements[0]).setTag(null);
        s(view);
        k();
    }


    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void e() {
        // Nothing is bound, so only the flags are reset.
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

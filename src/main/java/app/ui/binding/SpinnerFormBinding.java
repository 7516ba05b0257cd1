/*
 * SpinnerFormBinding is the SpinnerBinding for a row with a label, a Spinner and two text views
 * inside a ConstraintLayout. The constructor collects five element slots through c0.o_2.m and the
 * id map and type-checks the views without keeping them. It then clears the root's tag and calls
 * s() and k(). No variables are bound, so e() only resets the pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SpinnerFormBinding extends SpinnerBinding {
    /**
     * Four ids map to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363066, 1);
        sViewsWithIds.put(2131362947, 2);
        sViewsWithIds.put(2131362141, 3);
        sViewsWithIds.put(2131362138, 4);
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
        // Any variable id is reported as accepted, and none is stored.
        return variableSet;
    }


    public SpinnerFormBinding(View view) {
        this(view, c0.o_2.m(view, 5, null, sViewsWithIds));
    }
    private SpinnerFormBinding(View view, Object[] elements) {
        // Passes 0 as localFieldCount and no binding component.
        super(0, view, null);
        // Unused views are still cast so their types are checked.
        TextView textView = (TextView) elements[4];
        TextView textView2 = (TextView) elements[3];
        Spinner spinner = (Spinner) elements[2];
        MaterialTextView materialTextView = (MaterialTextView) elements[1];
        ((ConstraintLayout) elements[0]).setTag(null);
        s(view);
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
                // Sets the single pending bit that e() clears.
                dirtyFlags = 0x1L;
        }
        p();
    }

}

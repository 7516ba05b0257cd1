/*
 * Binding for a layout with no bound variables: it keeps one pending bit for the binding cycle and
 * pushes nothing into its views. The views themselves are handed ready-made to ButtonRowBinding3
 * through the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonsBinding extends ButtonRowBinding3 {
    /**
     * Maps each view id to a slot in an element array; the slots run from 1 to 15, and slot 0 is
     * left out of the map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362928, 1);
        sViewsWithIds.put(2131362541, 2);
        sViewsWithIds.put(2131363066, 3);
        sViewsWithIds.put(2131362978, 4);
        sViewsWithIds.put(2131362435, 5);
        sViewsWithIds.put(2131363125, 6);
        sViewsWithIds.put(2131363126, 7);
        sViewsWithIds.put(2131362428, 8);
        sViewsWithIds.put(2131363113, 9);
        sViewsWithIds.put(2131363114, 10);
        sViewsWithIds.put(2131362449, 11);
        sViewsWithIds.put(2131363171, 12);
        sViewsWithIds.put(2131363172, 13);
        sViewsWithIds.put(2131361998, 14);
        sViewsWithIds.put(2131361993, 15);
    }
    /**
     * Has no initializer, so it starts at zero, and i() reports nothing pending until k() sets bit
     * 0x1.
     */
    public long dirtyFlags;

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


    public ButtonsBinding(c0.d_2 bindingComponent,
        View view, MaterialButton oBackSecondaryButton,
         MaterialButton oCreateSecondaryButton,
        ConstraintLayout oEdit) {
        super(bindingComponent, view, oBackSecondaryButton, oCreateSecondaryButton, oEdit);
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

/*
 * Binds a layout whose kept views are a root ConstraintLayout and one MaterialButton, with no
 * variables. The public constructor passes root, 6 and sViewsWithIds to o_2.m, and the private one
 * casts slots 0 and 5 of the returned array into the ButtonBarBinding2 fields. The other overrides
 * only set, test or clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import c0.o_2;

public final class ActionButtonBinding3 extends ButtonBarBinding2  {

    /**
     * Keys map to slots 1 to 5. The count 6 passed to m is one past the highest slot, and slot 5
     * is the one cast to the button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362928, 1);
        sViewsWithIds.put(2131362381, 2);
        sViewsWithIds.put(2131363066, 3);
        sViewsWithIds.put(2131362978, 4);
        sViewsWithIds.put(2131361985, 5);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActionButtonBinding3(View root) {
        this(root, o_2.m(root, 6, null, sViewsWithIds));
    }

    private ActionButtonBinding3(View root, Object[] bindings) {
        super(null, root, (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        s(root);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // This replaces the all-ones start value, so after construction dirtyFlags is
                // exactly 0x1 and i() returns true until e() runs.
                dirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int variableId, String variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}

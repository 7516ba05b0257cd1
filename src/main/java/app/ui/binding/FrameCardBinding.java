/*
 * Concrete FrameBinding3 built from an inflated root. The public constructor passes root, 3 and
 * sViewsWithIds to o_2.m. The private one gives slot 2 of the returned array to the parent as the
 * FrameLayout and takes slot 0 as the root ConstraintLayout. With no variables, t() accepts every
 * id without storing anything, and e() only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import c0.o_2;

public final class FrameCardBinding extends FrameBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362914, 1);
        sViewsWithIds.put(2131362063, 2);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public FrameCardBinding(View root) {
        this(root, o_2.m(root, 3, null, sViewsWithIds));
    }

    private FrameCardBinding(View root, Object[] bindings) {
        super(null, root, (android.widget.FrameLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        s(root);
        // k() runs last, so dirtyFlags holds exactly 0x1 after construction instead of its
        // all-ones start value.
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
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

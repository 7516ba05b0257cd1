/*
 * Concrete SimpleBindingBase with no data variables. e() only clears the pending mask, k() sets it
 * to 1 and calls p(), t() accepts every variable id and n() declines every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleRowBinding extends SimpleBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363128, 1);
        sparseIntArray.put(2131362092, 2);
        sparseIntArray.put(2131362094, 3);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    /**
     * Arguments pass straight through to SimpleBindingBase; the mask starts at 0 because nothing
     * here sets it.
     */
    public SimpleRowBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }
}

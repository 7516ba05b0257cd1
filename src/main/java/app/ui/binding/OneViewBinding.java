/*
 * Concrete binding over BaseBinding with no bound values; its constructor forwards the int, root
 * view and object unchanged. It keeps one dirty flag word guarded by the object's monitor, and the
 * constructor leaves it at 0. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class OneViewBinding extends BaseBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362308, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public OneViewBinding(int i, View view, Object obj) {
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

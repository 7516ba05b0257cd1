/*
 * Wraps a content view the caller has already resolved. The constructor receives its views
 * directly rather than splitting one, binds no variables, and tracks only whether a refresh is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding2 extends AbstractViewBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363235, 1);
    }

    /**
     * Starts at 0 because the constructor does not call k(), so i() reports nothing pending until
     * k() stores 1.
     */
    public long dirtyFlags;

    public SimpleItemBinding2(c0.d_2 DataBindingComponent, View root, View contentView) {
        super(DataBindingComponent, root, contentView);
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean t(int variableId, String variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

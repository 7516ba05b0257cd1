/*
 * Variable-free binding whose constructor forwards its arguments to SimpleBindingBase without
 * resolving views or invalidating. It therefore has no pending bindings until invalidateAll sets
 * its single dirty bit, which the next executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class GridItemBinding extends SimpleBindingBase {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long mDirtyFlags;

    public GridItemBinding(int resId, View root, Object args) {
        super(resId, root, args);
    }

    static {
        // Six layout view ids mapped to indices 1 to 6.
        SPARSE_IDS.put(2131362791, 1);
        SPARSE_IDS.put(2131362134, 2);
        SPARSE_IDS.put(2131362137, 3);
        SPARSE_IDS.put(2131362133, 4);
        SPARSE_IDS.put(2131362138, 5);
        SPARSE_IDS.put(2131362139, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean applyVariable(int variableId, String variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }
}

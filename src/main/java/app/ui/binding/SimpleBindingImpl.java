/*
 * Binding for a layout with no variables. Every setVariable id is accepted and ignored, and no
 * field change triggers work. executeBindings just clears bit 1, which requestRebind sets before
 * calling invalidateAll. The static table puts one view id in slot 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBindingImpl extends PlainBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, String str) {
        return true;
    }

    public SimpleBindingImpl(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        invalidateAll();
    }

    static {
        sViewsWithIds.put(2131362308, 1);
    }
}

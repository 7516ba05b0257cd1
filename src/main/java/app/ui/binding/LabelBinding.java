/*
 * Concrete label binding with no bound values: it keeps a one-bit dirty flag guarded by the
 * object's monitor and passes its constructor arguments to AbstractLabelBinding unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.DataBindingComponent;

public final class LabelBinding extends AbstractLabelBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings stays
     * false until invalidateAll sets it to 1; executeBindings later clears it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131363191, 1);
        VIEW_IDS.put(2131363193, 2);
        VIEW_IDS.put(2131363192, 3);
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

    public LabelBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(bindingComponent, view, constraintLayout, textView, textView2);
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

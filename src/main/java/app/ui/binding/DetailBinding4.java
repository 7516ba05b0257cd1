/*
 * Concrete binding for the two-column pair layout with nothing to bind: it keeps only a dirty flag
 * word guarded by the object's monitor. The constructor hands every view to AbstractPairBinding
 * unchanged. Unlike the classes here that are built from a root view alone, it never calls
 * invalidateAll, so a new instance reports no pending bindings until invalidateAll is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import c0.DataBindingComponent;

public final class DetailBinding4 extends AbstractPairBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362388, 1);
        VIEW_IDS.put(2131362390, 2);
        VIEW_IDS.put(2131362821, 3);
        VIEW_IDS.put(2131362820, 4);
        VIEW_IDS.put(2131363026, 5);
        VIEW_IDS.put(2131361912, 6);
        VIEW_IDS.put(2131363233, 7);
        VIEW_IDS.put(2131363234, 8);
        VIEW_IDS.put(2131363028, 9);
        VIEW_IDS.put(2131361911, 10);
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

    public DetailBinding4(DataBindingComponent bindingComponent, View view, View view2, MaterialTextView materialTextView, ConstraintLayout constraintLayout, View view3, View view4, ConstraintLayout constraintLayout2, MaterialTextView materialTextView2) {
        super(bindingComponent, view, view2, materialTextView, constraintLayout, view3, view4, constraintLayout2, materialTextView2);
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

/*
 * Binding for a layout made of a root ConstraintLayout and a FragmentContainerView, with no
 * variables to bind. Its rebinding cycle is a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding extends FragmentHostBindingBase {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long mDirtyFlags;

    public FragmentHostBinding(View root) {
        // There are two slots: 0 is the root and 1 is the fragment container, found through
        // SPARSE_IDS.
        this(root, mapValues(root, 2, null, SPARSE_IDS));
    }

    private FragmentHostBinding(View root, Object[] bindings) {
        // The base receives resId 0 and null args.
        super(0, root, null);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SPARSE_IDS.put(2131362308, 1);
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
        // Accepts every id without storing a value.
        return true;
    }
}

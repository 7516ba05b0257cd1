/*
 * Binding for a bar with two MaterialButtons and a MaterialTextView that has no bindable
 * variables. Its whole rebinding cycle is one dirty bit: invalidateAll raises it and
 * executeBindings clears it. The views arrive already resolved through the constructor instead of
 * being looked up here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import databinding.BindingComponent;

public final class ButtonBarBinding extends ButtonBarBindingBase {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long mDirtyFlags;

    /**
     * Neither sets the flags nor calls invalidateAll, so hasPendingBindings stays false until
     * invalidateAll runs.
     */
    public ButtonBarBinding(BindingComponent component, View root, MaterialButton primaryButton, MaterialTextView messageView, MaterialButton secondaryButton) {
        super(component, root, primaryButton, messageView, secondaryButton);
    }

    static {
        SPARSE_IDS.put(2131361873, 1);
        SPARSE_IDS.put(2131362021, 2);
        SPARSE_IDS.put(2131362894, 3);
        SPARSE_IDS.put(2131362354, 4);
    }

    @Override
    public final void executeBindings() {
        // There are no values to push to the views, so a pass only clears the flags, which makes
        // hasPendingBindings false again.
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
        // Accepts every variable id as handled and stores nothing.
        return true;
    }
}

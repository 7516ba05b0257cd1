/*
 * Concrete check box binding with no bindable variables. Its dirty flags are one bit that
 * invalidateAll sets and executeBindings clears, and the check box and container arrive already
 * resolved through the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.BindingComponent;

public final class CheckBoxItemBinding extends CheckBoxBindingBase {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long mDirtyFlags;

    /**
     * Does not call invalidateAll, so flags start at 0 and hasPendingBindings stays false until
     * invalidateAll runs.
     */
    public CheckBoxItemBinding(BindingComponent component, View root, MaterialCheckBox checkBox, LinearLayout checkContainer) {
        super(component, root, checkBox, checkContainer);
    }

    static {
        SPARSE_IDS.put(2131362036, 1);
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
        // Claims every variable id as handled while storing nothing.
        return true;
    }
}

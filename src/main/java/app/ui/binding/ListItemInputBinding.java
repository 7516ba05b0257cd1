/*
 * Binds one string, description, into valueView. setDescription stores it, raises bit 1 and
 * requests a rebind, and executeBindings writes it when bit 1 or the full-refresh bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import databinding.BindingComponent;

public final class ListItemInputBinding extends ListItemBindingBase {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long mDirtyFlags;

    /**
     * The constructor neither looks up views nor calls invalidateAll, so flags start at 0 and
     * nothing is pending until setDescription or invalidateAll runs.
     */
    public ListItemInputBinding(BindingComponent component, View root, MaterialTextView titleView,
            ImageView leadingIcon, MaterialTextView valueView, ImageView trailingIcon, ImageButton actionButton) {
        super(component, root, titleView, leadingIcon, valueView, trailingIcon, actionButton);
    }

    static {
        SPARSE_IDS.put(2131361873, 2);
        SPARSE_IDS.put(2131362987, 3);
        SPARSE_IDS.put(2131362671, 4);
        SPARSE_IDS.put(2131362371, 5);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copy-and-clear under the lock keeps a bit raised during the pass for the next one.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String description = this.description;
        // Mask 3 covers both bits. After invalidateAll the flags are 2 and after setDescription
        // they are 1; either way 3 matches and the text is written.
        if ((flags & 3) != 0) {
            BindingAdapters.setText(this.valueView, description);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean applyVariable(int variableId, String variable) {
        // Only id 79 is known, the id setDescription notifies.
        if (79 != variableId) {
            return false;
        }
        setDescription(variable);
        return true;
    }

    @Override // app.ui.binding.ListItemBindingBase
    public final void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }
}

/*
 * Binding for an icon-and-text layout with no variables of its own. setVariable reports every id
 * as handled without storing anything, and onFieldChange ignores all changes. executeBindings only
 * clears the single dirty bit that requestRebind sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingComponent;

public final class ImageTextBindingImpl extends ItemIconBinding {
    /**
     * Maps three layout view ids to slots 1 to 3.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, String str) {
        return true;
    }

    public ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View obj, ImageView imageView, ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        // The views arrive already resolved, and this constructor never calls requestRebind, so
        // dirtyFlags starts at 0.
        super(bindingComponent, obj, imageView, constraintLayout, materialTextView);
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
            // 1 is the only bit this class uses. hasPendingBindings stays true from here until
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        invalidateAll();
    }

    static {
        sparseIds.put(2131362374, 1);
        sparseIds.put(2131363066, 2);
        sparseIds.put(2131361873, 3);
    }
}

/*
 * Binding for a layout whose five views it locates through mapBindings, but it binds no data.
 * Slots 3, 4 and 2 supply the ImageButton, RecyclerView and TextView handed to ToolbarBindingBase,
 * and slot 0 is the ConstraintLayout root. dirtyFlags acts only as a pending flag: invalidateAll
 * at the end of the constructor replaces the initial -1 with 1, and executeBindings resets it to
 * 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarBinding extends ToolbarBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(2131362437, 1);
        viewIds.put(2131363129, 2);
        viewIds.put(2131362363, 3);
        viewIds.put(2131362824, 4);
    }

    public ToolbarBinding(View view) {
        // The private constructor reads indices 0 through 4 of the returned array, which matches
        // the 5 slots requested here.
        this(view, mapBindings(view, 5, null, viewIds));
    }

    private ToolbarBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        // The image view has no binding; it is only type-checked.
        ImageView imageView = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    /**
     * Returns true for any variable id without storing the value.
     */
    @Override
    public final boolean setVariable(int i, String value) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }


}

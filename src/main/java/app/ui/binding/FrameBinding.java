/*
 * Binding for a layout with a ConstraintLayout root in slot 0 and a FrameLayout in slot 1; it
 * binds no data. The long parentComponent serves only as a pending flag: invalidateAll sets it to
 * 1, executeBindings sets it back to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameBinding extends FrameBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * The initial -1 is replaced with 1 by invalidateAll at the end of the constructor.
     */
    public long parentComponent = -1L;

    static {
        viewIds.put(2131362063, 1);
    }

    public FrameBinding(View view) {
        this(view, mapBindings(view, 2, null, viewIds));
    }

    private FrameBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for any variable id and ignores the value.
     */
    @Override
    public final boolean setVariable(int i, String value) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.parentComponent = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            parentComponent = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (parentComponent != 0) {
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

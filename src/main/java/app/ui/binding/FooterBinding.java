/*
 * Concrete binding for an image-button layout with no variables. Its mask only tracks a pending
 * first pass, e() clears that mask without touching the button or label, and t() reports every id
 * as accepted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import c0.d_2;

public final class FooterBinding extends ImageButtonBaseBinding {

    public long dirtyFlags;

    /**
     * Maps keys to view slots 1 and 2.
     */
    public static final SparseIntArray VIEW_INDEXES = (new SparseIntArray());

    static {
        VIEW_INDEXES.put(2131363179, 1);
        VIEW_INDEXES.put(2131362370, 2);
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int sourceId, Object type) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String type) {
        // Nothing is stored for any id, yet true is returned, so callers cannot detect an unknown
        // variable here.
        return true;
    }

    /**
     * Sets no initial mask, so dirtyFlags stays 0 and i() returns false until k() runs.
     */
    public FooterBinding(d_2 component, View rootView, ImageButton iconButton, TextView iconLabel) {
        super(component, rootView, iconButton, iconLabel);
    }
}

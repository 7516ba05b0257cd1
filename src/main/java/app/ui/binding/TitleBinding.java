/*
 * Concrete binding for the layout declared by ActionBaseBinding, with no variables. Its mask only
 * records a pending first pass, e() clears it without touching the label or button, and t()
 * accepts any id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;

public final class TitleBinding extends ActionBaseBinding {

    public long dirtyFlags;

    /**
     * Maps keys to view slots 1 and 2.
     */
    public static final SparseIntArray VIEW_INDEXES = (new SparseIntArray());

    static {
        VIEW_INDEXES.put(2131361873, 1);
        VIEW_INDEXES.put(2131363095, 2);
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
            // Plain assignment, since 1 is the only bit this binding uses.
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
        // Returns true for every id even though nothing is stored, so an unknown variable is
        // reported as handled.
        return true;
    }

    /**
     * Sets no initial mask, so i() is false until k() runs.
     */
    public TitleBinding(d_2 component, View rootView, MaterialTextView primaryLabel, MaterialButton headlineLabel) {
        super(component, rootView, primaryLabel, headlineLabel);
    }
}

/*
 * Binds a framed list with one text variable. setLabelText stores labelText, sets bit 1 and calls
 * d(54) and p(). When bit 1 or bit 2 is set, e() hands the label and emptyLabel to a_2.E. k() sets
 * bit 2, and t() routes only variable 54 to setLabelText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import a.a_2;
import c0.d_2;

import com.google.android.material.textview.MaterialTextView;

public final class ListPanelBinding extends FramedListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362063, 2);
        VIEW_IDS.put(2131362064, 3);
    }

    /**
     * The constructor leaves dirtyFlags at 0, so nothing reaches emptyLabel until k() or
     * setLabelText sets a bit.
     */
    public ListPanelBinding(d_2 component, View root, FrameLayout list, RecyclerView item, MaterialTextView label) {
        super(component, root, list, item, label);
    }

    @Override
    public final void e() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.labelText;
        // Mask 3 covers both bits: after k() dirty is 2, and 2 & 3 is non-zero, so the label is
        // passed on even if setLabelText was never called.
        if ((dirty & 3L) != 0L) {
            a_2.E(this.emptyLabel, str);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean t(int variableId, String value) {
        if (54 != variableId) {
            return false;
        }
        setLabelText(value);
        return true;
    }

    @Override
    public final void setLabelText(String labelText) {
        this.labelText = labelText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        d(54);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}

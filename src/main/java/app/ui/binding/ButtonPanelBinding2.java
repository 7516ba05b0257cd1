/*
 * Data binding for a layout whose root is a NestedScrollView and which binds no variables. Its
 * mask only records that a first pass is pending, and e() simply clears that mask without touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ButtonPanelBinding2 extends SimpleBindingBase {

    /**
     * Pending-pass mask, read and written only while holding this object's lock.
     */
    public long dirtyFlags;

    /**
     * Maps four keys to view slots 1–4. The constructor asks m for 5 slots, one more than the
     * highest index, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_INDEXES = (new SparseIntArray());

    static {
        VIEW_INDEXES.put(2131362440, 1);
        VIEW_INDEXES.put(2131363128, 2);
        VIEW_INDEXES.put(2131363129, 3);
        VIEW_INDEXES.put(2131362013, 4);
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
        // Accepts every variable id and stores nothing, so a caller setting any variable here
        // always gets true.
        return true;
    }

    public ButtonPanelBinding2(View rootView) {
        super(0, rootView, null);
        // All bits are set first; k() below replaces the mask with 1 after s(rootView).
        this.dirtyFlags = -1L;
        ((NestedScrollView) m(rootView, 5, null, VIEW_INDEXES)[0]).setTag(null);
        s(rootView);
        k();
    }
}

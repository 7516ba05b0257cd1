/*
 * Data binding for a layout holding one RecyclerView and no variables, acting as its own concrete
 * class. e() only clears the pending-pass flag and t() accepts any id; list content is left to
 * whoever uses recyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c0.d_2;
import c0.o_2;

public final class RecyclerBinding extends o_2 {

    public static final int NONE;

    public final RecyclerView recyclerView;

    /**
     * Set to 1 by k() and cleared by e(). i() reports a pending pass while it is non-zero.
     */
    public long dirtyFlags;

    static {
        NONE = 0;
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
        return true;
    }

    /**
     * No initial mask is set, so i() stays false until k() is called.
     */
    public RecyclerBinding(d_2 component, View rootView, RecyclerView recyclerView) {
        super(0, rootView, component);
        this.recyclerView = recyclerView;
    }

    /** Inflates or binds fragment_exchanges. */
    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the generated binding for this layout id. With attachToParent
        // false, the root is left detached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558524, parent, attachToParent);
    }
}

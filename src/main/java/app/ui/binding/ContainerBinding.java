/*
 * Data binding for a layout with a single ConstraintLayout and no variables, acting as its own
 * concrete class. Its update pass only clears the mask, and t() accepts every id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.d_2;
import c0.o_2;

public final class ContainerBinding extends o_2 {

    public static final int NONE;

    public final ConstraintLayout container;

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
     * Sets no initial mask, so i() returns false until k() is called.
     */
    public ContainerBinding(d_2 component, View rootView, ConstraintLayout container) {
        super(0, rootView, component);
        this.container = container;
    }

    /** Inflates or binds layout_ad_item_container. */
    public static ContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout id selects which generated binding DataBindingUtil returns. Passing true for
        // attachToParent adds the root to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558566, parent, attachToParent);
    }
}

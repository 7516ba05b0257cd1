/*
 * Binding for a screen with a RecyclerView and a SwipeRefreshLayout, with no bound variables. Its
 * one dirty bit drives a single action: when e() runs with that bit set, the list's item animator
 * is removed. A static inflate loads the layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding extends c0.o_2 {
    public static final int NONE = 0;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Starts at zero, and the constructor does not call k(), so nothing is pending until k() runs.
     */
    public long dirtyFlags;

    public final RecyclerView recyclerView;

    public ListScreenBinding(c0.d_2 bindingComponent, View root, RecyclerView oRecyclerView,
            SwipeRefreshLayout oSwipeRefresh) {
        super(0, root, bindingComponent);
        this.recyclerView = oRecyclerView;
        this.swipeRefresh = oSwipeRefresh;
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int variableId, String variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the bit set by k() triggers this, so a pass after k() clears the animator, and a
        // pass with no bits set does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            {
                this.recyclerView.setItemAnimator(null);
            }
        }
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        p();
    }

    /** Inflates or binds fragment_overview. */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558544, parent, attachToParent);
    }
}

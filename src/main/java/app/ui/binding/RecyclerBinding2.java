/*
 * Concrete binding for the pull-to-refresh list screen that adds no bound values to
 * AbstractRecyclerBinding; its constructor passes the list and refresh views through unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.DataBindingComponent;

public final class RecyclerBinding2 extends AbstractRecyclerBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Stays 0 after construction; only invalidateAll sets it, to 1, and executeBindings resets it,
     * so hasPendingBindings is true only between those two calls.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362824, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public RecyclerBinding2(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, recyclerView, swipeRefreshLayout);
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }
}

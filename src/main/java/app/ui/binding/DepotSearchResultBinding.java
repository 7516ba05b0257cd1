/*
 * Holds the two views of a list screen and tracks with a single flag whether a rebind is pending;
 * no observed field or variable sets that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.oblefen.net.R;

/**
 * Binds the depot search result screen: a list under a pull-to-refresh. It has no variables: k() sets its one pending bit and e() clears it.
 */
public final class DepotSearchResultBinding extends c0.o_2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * -1 sets every bit, so i() reports a pending rebind from construction until the first e();
     * k() later narrows it to the single bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.depot_search_content, 1);
        viewIds.put(R.id.depot_search_list, 2);
        viewIds.put(R.id.depot_search_progress, 3);
    }

    public DepotSearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // This runs after the lock is released, so whatever p() does is not done while holding
        // this binding's monitor.
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Returning false means no field change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean t(int variableId, String value) {
        return false;
    }
}

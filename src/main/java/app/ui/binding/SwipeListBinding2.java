/*
 * SwipeListBinding2 is the RefreshRecyclerBinding whose views are passed in ready-made and
 * forwarded to the parent: a details ConstraintLayout, a RecyclerView and a SwipeRefreshLayout. It
 * binds no variables: k() sets one bit, i() reports it, and e() clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding2 extends RefreshRecyclerBinding {
    /**
     * Two ids map to slots 1 and 2; the constructor here does not read this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362824, 1);
        sViewsWithIds.put(2131361870, 2);
    }
    /**
     * Starts at zero, and the constructor does not call k(), so i() returns false until k() runs.
     */
    public long dirtyFlags;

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


    public SwipeListBinding2(c0.d_2 bindingComponent, View root,
        ConstraintLayout oDetails,
        RecyclerView oRecyclerView,
        SwipeRefreshLayout oRefreshLayout) {
        super(bindingComponent, root, oDetails, oRecyclerView, oRefreshLayout);
    }


    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        p();
    }

}

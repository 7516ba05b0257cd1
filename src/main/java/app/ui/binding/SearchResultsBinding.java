/*
 * Concrete search-results binding with no bindable variables. Its only state is a dirty flag: k()
 * sets it to 1, e() resets it, and i() reports whether a set flag is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchResultsBinding extends SearchListBinding {
    /**
     * Pairs seven view ids with slots 1 to 7; no method in this class reads the map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362876, 1);
        viewIds.put(2131362877, 2);
        viewIds.put(2131362372, 3);
        viewIds.put(2131362371, 4);
        viewIds.put(2131362419, 5);
        viewIds.put(2131362824, 6);
        viewIds.put(2131362791, 7);
    }

    /**
     * The views arrive as arguments and pass to SearchListBinding unchanged.
     */
    public SearchResultsBinding(c0.d_2 bindingcomponent, View view, ImageView imageview, ImageView imageview1, RecyclerView recyclerview, EditText edittext, SwipeRefreshLayout swiperefreshlayout) {
        super(bindingcomponent, view, imageview, imageview1, recyclerview, edittext, swiperefreshlayout);
    }

    @Override
    public final void e() {
        // Nothing is written to any view; the pass only clears the flag under the lock.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int i, int j, Object obj) {
        // Returns false for every child change report.
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Returns true for every id without storing anything.
        return true;
    }
}

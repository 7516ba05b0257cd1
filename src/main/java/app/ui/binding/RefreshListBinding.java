/*
 * Base binding holding a FrameLayout, a RecyclerView and a SwipeRefreshLayout for one fixed
 * layout. It offers two inflate entry points, and getRecyclerView as a second accessor for
 * resultsList.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends c0.o_2 {
    public static final int DEFAULT_ID;
    public final FrameLayout frameContainer;
    public final RecyclerView resultsList;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_ID = 0;
    }

    public RefreshListBinding(c0.d_2 bindingcomponent, View view, FrameLayout frameContainer, RecyclerView resultsList, SwipeRefreshLayout refreshLayout) {
        super(0, view, bindingcomponent);
        this.frameContainer = frameContainer;
        this.resultsList = resultsList;
        this.refreshLayout = refreshLayout;
    }

    /** Inflates or binds fragment_instrument_detail. */
    public static RefreshListBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a container itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558528, null, false);
    }

    public static RefreshListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // This overload passes parent and attachToParent straight through to DataBindingUtil.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558528, parent, attachToParent);
    }

    /** The detail screen reads its list as recyclerView. */
    public RecyclerView getRecyclerView() {
        // Returns the same RecyclerView instance as resultsList; both names refer to one final
        // field.
        return resultsList;
    }
}

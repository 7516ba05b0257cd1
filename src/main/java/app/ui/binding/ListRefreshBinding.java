/*
 * Abstract binding for a list screen that holds an included empty-state ButtonContentBinding, the
 * RecyclerView and the SwipeRefreshLayout around it. inflate() returns the binding that
 * DataBindingUtil creates for the layout named in its Javadoc.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBinding extends c0.o_2 {
    public static final int DEFAULT_FLAGS;
    /**
     * Set once from the constructor argument. Subclasses drive it alongside their own dirty bits.
     */
    public final ButtonContentBinding emptyState;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresher;

    public ListRefreshBinding(c0.d_2 ctx, View view, ButtonContentBinding emptyState, RecyclerView recycleList, SwipeRefreshLayout swipeRefresh) {
        // One observed scope is declared here. SolreMexLimitsBinding.n() handles only scope 0.
        super(1, view, ctx);
        this.emptyState = emptyState;
        this.list = recycleList;
        this.refresher = swipeRefresh;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    /** Inflates or binds fragment_push_alerts_share_alerts. */
    public static ListRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558547, parent, attachToParent);
    }
}

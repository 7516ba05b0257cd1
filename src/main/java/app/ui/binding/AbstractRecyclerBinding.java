/*
 * Abstract binding base for a screen made of a RecyclerView and a SwipeRefreshLayout;
 * RecyclerBinding2 is the concrete subclass, and the static inflate builds it from a fragment
 * layout resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public static final int VISIBLE_STATE = 0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The list comes before its refresh container in the argument list; both are stored as given.
     */
    public AbstractRecyclerBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    /** Inflates or binds fragment_notification_alerts. */
    public static AbstractRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558537, parent, attachToParent);
    }
}

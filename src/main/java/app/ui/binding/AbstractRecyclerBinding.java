package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

/**
 * Base class holding the list and its refresh layout. Subclasses supply the dirty tracking and
 * variable handling.
 */
public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public static final int VISIBLE_STATE = 0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public AbstractRecyclerBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}

/*
 * Abstract data-binding holder for a ConstraintLayout that contains a SwipeRefreshLayout and a
 * RecyclerView. The constructor stores the three views, and inflate builds the binding for its
 * layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding
  {
   // views
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
    
   public static final int NO_ID = 0;
   public RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout)
     {
       super(0, root, bindingComponent);
       this.container = container;
       this.recyclerView = recyclerView;
       this.refreshLayout = refreshLayout;
     }

    /** Inflates or binds fragment_depot_detail. */
    public static RefreshRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate picks the binding class from the layout id; attachToParent
        // controls whether the view is added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558513, parent, attachToParent);
    }
}

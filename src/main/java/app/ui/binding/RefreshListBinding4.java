/*
 * Abstract data-binding holder for a screen with a swipe-to-refresh RecyclerView, two nested
 * scroll areas, a toolbar, an empty-state text, a status view and two buttons. The constructor
 * only stores the views, and inflate goes through DataBindingUtil, which returns the binding class
 * registered for the layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public abstract class RefreshListBinding4 extends ViewDataBinding
  {
   // views
   @NonNull
   public final MaterialButton positiveButton;
   @NonNull
   public final MaterialButton negativeButton;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final LinearLayout toolbar;
   @NonNull
   public final ViewAccessibility statusView;
   @NonNull
   public final NestedScrollView topScroll;
   @NonNull
   public final NestedScrollView bottomScroll;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
    
   public static final int NO_ID = 0;
   /**
    * Order matters: the positiveButton argument is stored first and negativeButton second, and
    * RefreshListContentBinding forwards them unchanged in that order.
    */
   public RefreshListBinding4(DataBindingComponent bindingComponent, View root, MaterialButton positiveButton, MaterialButton negativeButton, TextView emptyText, LinearLayout toolbar, ViewAccessibility statusView, NestedScrollView topScroll, NestedScrollView bottomScroll, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout)
     {
       super(0, root, bindingComponent);
       this.positiveButton = positiveButton;
       this.negativeButton = negativeButton;
       this.emptyText = emptyText;
       this.toolbar = toolbar;
       this.statusView = statusView;
       this.topScroll = topScroll;
       this.bottomScroll = bottomScroll;
       this.recyclerView = recyclerView;
       this.refreshLayout = refreshLayout;
     }

    /** Inflates or binds fragment_depot_custom_securities_overview. */
    public static RefreshListBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic return type fixes the cast; when attachToParent is true, the inflated view
        // is added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558512, parent, attachToParent);
    }
}

/*
 * Base binding that keeps one final SwipeRefreshLayout and passes root and component to o_2 with a
 * first argument of 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.d_2;
import c0.o_2;

public abstract class AbstractRefreshBinding extends o_2 {

   public final SwipeRefreshLayout refreshLayout;

   public AbstractRefreshBinding(d_2 bindingComponent,
                                        View root,
                                         SwipeRefreshLayout refreshLayout
     ) {
      super(0, root, bindingComponent);

    this.refreshLayout = refreshLayout;;
  }

}

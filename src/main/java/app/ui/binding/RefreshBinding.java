/*
 * Variable-free binding that wraps one SwipeRefreshLayout: e only clears dirtyFlags, k sets 1 and
 * calls p, n returns false for every change and t accepts every id, so no view is written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.d_2;

public final class RefreshBinding extends AbstractRefreshBinding {

   public static final SparseIntArray VIEW_IDS;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131362824, 1);
   }
   public long dirtyFlags;

   @Override
   public final void e() {
      synchronized(this) {
         this.dirtyFlags = 0;
      }
   }

   @Override
   public final boolean i() {
      synchronized(this) {
         if (dirtyFlags != 0) return true; }
      return false;
   }

   @Override
   public final void k() {
      synchronized(this) {
         // Setting 1 only makes i true until the next e.
         dirtyFlags = 1L; }
      p();
   }

   @Override
   public final boolean n(final int localBinderId, final int localFieldId, final java.lang.Object value) {
      return false;
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      return true;
   }

   public RefreshBinding(final d_2 bindingComponent,
                         final View root,
                         final SwipeRefreshLayout refreshLayout) {
      // Forwards the refresh layout to AbstractRefreshBinding, which stores it as refreshLayout.
      super(bindingComponent, root, refreshLayout);
   }

}

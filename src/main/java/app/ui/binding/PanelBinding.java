/*
 * Variable-free binding for a panel with one button view: e only clears dirtyFlags, k sets 1 and
 * calls p, n returns false for every change and t accepts every id. The constructor forwards its
 * views to AbstractViewBinding unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import c0.d_2;

public final class PanelBinding extends AbstractViewBinding {

   public static final SparseIntArray VIEW_IDS;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131361873, 1);
      VIEW_IDS.put(2131363066, 2);
      VIEW_IDS.put(2131362374, 3);
      VIEW_IDS.put(2131362012, 4);
      VIEW_IDS.put(2131362017, 5);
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
         // Setting 1 only makes i true until the next e, which writes no view.
         dirtyFlags = 1L; }
      p();
   }

   @Override
   public final boolean n(final int localBinderId, final int localFieldId, final java.lang.Object value) {
      return false;
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      // True for any id and any object, with nothing stored.
      return true;
   }

   public PanelBinding(final d_2 bindingComponent,
                       final View root,
                       final View buttonView) {
      super(bindingComponent, root, buttonView);
   }

}

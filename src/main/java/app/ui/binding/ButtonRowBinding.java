/*
 * Binding for a row with an action button, a text view and a layout that holds no variables: e
 * only clears dirtyFlags, k sets 1 and calls p, n returns false for every change and t accepts
 * every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import c0.d_2;

public final class ButtonRowBinding extends AbstractInflatedBinding {

   public static final SparseIntArray VIEW_IDS;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131362690, 1);
      VIEW_IDS.put(2131362129, 2);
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
         // Setting 1 only makes i true until the next e; no view depends on it.
         dirtyFlags = 1L; }
      p();
   }

   @Override
   public final boolean n(final int localBinderId, final int localFieldId, final java.lang.Object value) {
      return false;
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      // Returns true for any variableId and any object, null included, while storing nothing.
      return true;
   }

   public ButtonRowBinding(final d_2 bindingComponent,
                           final View root,
                           final MaterialButton actionButton,
                           final TextView textView,
                           final ConstraintLayout layout) {
      super(bindingComponent, root, actionButton, textView, layout);
   }

}

/*
 * Variable-free binding for a profile card of two buttons and two text lines: e only clears
 * dirtyFlags, k sets 1 and calls p, n returns false for every change and t accepts every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;

public final class ProfileBinding extends AbstractCardBinding {

   public static final SparseIntArray VIEW_IDS;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131363066, 1);
      VIEW_IDS.put(2131361873, 2);
      VIEW_IDS.put(2131362012, 3);
      VIEW_IDS.put(2131362017, 4);
      VIEW_IDS.put(2131362158, 5);
   }
   /**
    * Starts at 0 and the constructor does not call k, so i is false until k runs.
    */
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
         dirtyFlags = 1L; }
      p();
   }

   @Override
   public final boolean n(final int localBinderId, final int localFieldId, final java.lang.Object value) {
      return false;
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      // Returns true for any id and any object while storing nothing.
      return true;
   }

   public ProfileBinding(final View root,
                         final ConstraintLayout buttonRow,
                         final d_2 bindingComponent,
                         final MaterialButton primaryButton,
                         final MaterialButton secondaryButton,
                         final MaterialTextView titleView,
                         final MaterialTextView subtitleView) {
      // Arguments keep AbstractCardBinding's order, with root first and component third, and
      // buttonRow is stored as layout.
      super(root, buttonRow, bindingComponent, primaryButton, secondaryButton, titleView, subtitleView);
   }

}

/*
 * Binding around one MaterialButton whose five overrides each switch on mode; case 0 and default
 * run the same steps, so every mode value behaves alike. e clears dirtyFlags, i reports whether
 * any bit is set, k sets 1 and calls p, n returns false for every change and t accepts every id.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import c0.d_2;
import c0.o_2;

public final class ModeButtonBinding extends o_2 {

   /**
    * Starts at 0, and the constructor does not call k, so i is false until k runs.
    */
   public long dirtyFlags;
   /**
    * Fixed at construction; it picks only which switch branch runs, never a different result.
    */
   public final int mode;
   public final MaterialButton button;

   @Override
   public final void e() {
      switch (mode) {
         case 0: {
            synchronized(this) {
               this.dirtyFlags = 0;
            }
            return;
         }
         default: {
            synchronized(this) {
               this.dirtyFlags = 0;
            }
            return;
         }
      }
   }

   @Override
   public final boolean i() {
      switch (mode) {
         case 0: {
            synchronized(this) {
               if (dirtyFlags != 0) return true; }
            return false;
         }
         default: {
            synchronized(this) {
               if (dirtyFlags != 0) return true; }
            return false;
         }
      }
   }

   @Override
   public final void k() {
      switch (mode) {
         case 0: {
            synchronized(this) {
               dirtyFlags = 1L; }
            p();
            return;
         }
         default: {
            synchronized(this) {
               dirtyFlags = 1L; }
            p();
            return;
         }
      }
   }

   @Override
   public final boolean n(final int localBinderId, final int localFieldId, final java.lang.Object value) {
      switch (mode) {
         case 0: {
            return false;
         }
         default: {
            return false;
         }
      }
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      switch (mode) {
         case 0: {
            // Accepts any id and any object without storing it.
            return true;
         }
         default: {
            return true;
         }
      }
   }

   public ModeButtonBinding(final d_2 bindingComponent,
                            final View root,
                            final MaterialButton button,
                            final int mode) {
      super(0, root, bindingComponent);
      this.mode = mode;
      this.button = button;
   }

}

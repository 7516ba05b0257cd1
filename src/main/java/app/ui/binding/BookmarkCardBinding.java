/*
 * Binds one string to titleText of a bookmark card that carries an included ModeButtonBinding.
 * setTitleValue, reached by t with variable 36, sets bit 2; k sets 4; e writes titleValue when
 * either bit is present and calls f on the included binding every time. The constructor only
 * forwards its views to CardDetailBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import V2.A_2;
import a.a_2;
import c0.d_2;

public final class BookmarkCardBinding extends CardDetailBinding {

   public static final A_2 INCLUDED_LAYOUTS;
   public static final SparseIntArray VIEW_IDS;
   static {
      // 12 is one more than 11, the highest value in VIEW_IDS.
      INCLUDED_LAYOUTS = new A_2(12);
      INCLUDED_LAYOUTS.E(2
         , new int[] {3}
         , new int[] {2131558571}
         , new String[] {"layout_bookmark_button"});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131362386, 4);
      VIEW_IDS.put(2131362688, 5);
      VIEW_IDS.put(2131363214, 6);
      VIEW_IDS.put(2131361939, 7);
      VIEW_IDS.put(2131362345, 8);
      VIEW_IDS.put(2131362439, 9);
      VIEW_IDS.put(2131362864, 10);
      VIEW_IDS.put(2131361870, 11);
   }
   /**
    * Starts at 0 and the constructor does not call k, so until k runs, i depends only on
    * includedBookmark and e writes no text.
    */
   public long dirtyFlags;

   @Override
   public final void e() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      java.lang.String titleValue = this.titleValue;
      // 0x6 is 2|4, setTitleValue's bit plus k's. Bit 1 from n is outside it, so a change in the
      // included binding alone leaves titleText as it is.
      final long titleValue1 = 0x6L;
      if ((dirtyFlags & titleValue1) != 0) {
         a_2.E(titleText, titleValue);
      }
      includedBookmark.f();
   }

   @Override
   public final boolean i() {
      synchronized(this) {
         if (dirtyFlags != 0) return true; }
      if (includedBookmark.i()) return true;
      return false;
   }

   @Override
   public final void k() {
      synchronized(this) {
         dirtyFlags = 4L; }
      includedBookmark.k();
      p();
   }

   @Override
   public final boolean n(final int localBinderId, final int localFieldId, final java.lang.Object value) {
      if (localBinderId != 0) {
         return false; }
     else {
      // The cast throws ClassCastException for a non-null value of another type.
      java.lang.Object includedBookmark = (ModeButtonBinding) value;
      final int includedBookmark1 = (0);
      if (localFieldId == includedBookmark1) {
         synchronized(this) {
            dirtyFlags |= 1L; }
         return true;
      }
     }
      return false;
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      {
         // Only variable 36 is accepted; other ids return false.
         if (36 == variableId) {
            setTitleValue(object);
            return true;
         }
      }
      return false;
   }

   @Override
   public final void setTitleValue(final java.lang.String titleValue) {
      // Stored before the lock, so an e that sees bit 2 reads the new value.
      this.titleValue = titleValue;
      synchronized(this) {
         dirtyFlags |= 2L; }
      d(36);
      p();
   }

   public BookmarkCardBinding(final d_2 bindingComponent,
                              final View root,
                              final ConstraintLayout bottomingPadding,
                              final ConstraintLayout contentLayout,
                              final MaterialTextView titleText,
                              final MaterialTextView triggerButton,
                              final MaterialCardView paddingView,
                              final ImageView iconImage,
                              final ImageView badgeImage,
                              final ModeButtonBinding includedBookmark,
                              final View chipGroup) {
      super(bindingComponent, root, bottomingPadding, contentLayout, titleText, triggerButton, paddingView, iconImage, badgeImage, includedBookmark, chipGroup);
   }

}

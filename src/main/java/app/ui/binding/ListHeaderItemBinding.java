/*
 * Binds three strings to the title, subtitle and footer text views of a list header item that
 * carries an included ListItemBindingBase panel. t routes variable ids 124, 67 and 123 to setters
 * that store a string and set bit 2, 4 or 8; k sets the full-refresh bit 16; e takes and clears
 * the bits under the lock and writes the views whose mask matches. The constructor only forwards
 * its views to GroupedTextBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import V2.A_2;
import a.a_2;
import c0.d_2;

public final class ListHeaderItemBinding extends GroupedTextBinding {

   public static final A_2 INCLUDED_LAYOUTS;
   public static final SparseIntArray VIEW_IDS;
   static {
      // 8 is one more than 7, the highest value in VIEW_IDS.
      INCLUDED_LAYOUTS = new A_2(8);
      INCLUDED_LAYOUTS.E(0
         , new int[] {4}
         , new int[] {2131558628}
         , new String[] {"layout_list_header"});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131362325, 5);
      VIEW_IDS.put(2131362895, 6);
      VIEW_IDS.put(2131362330, 7);
   }
   /**
    * Starts at 0 and the constructor does not call k, so e writes no text until a setter or k sets
    * a bit.
    */
   public long dirtyFlags;

   @Override
   public final void e() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      java.lang.String textFirst = this.firstText;
      java.lang.String textSecond = this.secondText;
      java.lang.String textThird = this.thirdText;
      // Trace: t(124, s) runs setThirdText, which stores firstText and sets 2, so 18 (2|16)
      // matches and footerText gets s. Variable 67 reaches titleText through bit 4 and mask 20,
      // and 123 reaches subtitleText through bit 8 and mask 24.
      final long valueFirst = (dirtyFlags & 18L);
      final long valueThird = (dirtyFlags & 24L);
      if ((dirtyFlags & 20L) != 0) {
         a_2.E(titleText, textSecond);
      }
      if (valueThird != 0) {
         a_2.E(subtitleText, textThird);
      }
      if (valueFirst != 0) {
         a_2.E(footerText, textFirst);
      }
      includedPanel.f();
   }

   @Override
   public final boolean i() {
      synchronized(this) {
         if (dirtyFlags != 0) return true; }
      if (includedPanel.i()) return true;
      return false;
   }

   @Override
   public final void k() {
      synchronized(this) {
         // Assigned rather than ORed, so 16, which is present in all three masks, replaces any
         // pending setter bits.
         dirtyFlags = 16L; }
      includedPanel.k();
      p();
   }

   @Override
   public final boolean n(final int localBinderId, final int localFieldId, final java.lang.Object value) {
      if (localBinderId != 0) {
         return false; }
     else {
      java.lang.Object includedPanel = (ListItemBindingBase) value;
      final int includedPanel1 = (0);
      if (localFieldId == includedPanel1) {
         synchronized(this) {
            // Bit 1 is in none of the masks, so it makes i true without selecting a text view.
            dirtyFlags |= 1L; }
         return true;
      }
     }
      return false;
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      {
         if (124 == variableId) {
            setThirdText(object);
            return true;
         }
      }
      {
         if (67 == variableId) {
            setFirstText(object);
            return true;
         }
      }
      {
         if (123 == variableId) {
            setSecondText(object);
            return true;
         }
      }
      return false;
   }

   @Override
   public final void setFirstText(final java.lang.String secondText) {
      // setFirstText fills secondText, setSecondText fills thirdText and setThirdText fills
      // firstText. e reads the fields, so keep each setter's bit matched to its field's mask.
      this.secondText = secondText;
      synchronized(this) {
         dirtyFlags |= 4L; }
      d(67);
      p();
   }

   @Override
   public final void setSecondText(final java.lang.String thirdText) {
      this.thirdText = thirdText;
      synchronized(this) {
         dirtyFlags |= 8L; }
      d(123);
      p();
   }

   @Override
   public final void setThirdText(final java.lang.String firstText) {
      this.firstText = firstText;
      synchronized(this) {
         dirtyFlags |= 2L; }
      d(124);
      p();
   }

   public ListHeaderItemBinding(final ListItemBindingBase includedPanel,
                                final View root,
                                final View dividerView,
                                final Group secondGroup,
                                final d_2 bindingComponent,
                                final MaterialTextView titleText,
                                final MaterialTextView subtitleText,
                                final MaterialTextView footerText) {
      super(includedPanel, root, dividerView, secondGroup, bindingComponent, titleText, subtitleText, footerText);
   }

}

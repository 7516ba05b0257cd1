/*
 * Binds three strings to three text views of a compact article row that also carries an included
 * list header panel. Each setter stores its string, sets one dirtyFlags bit and calls d and p, and
 * t routes variable ids 36, 79 and 87 to them. e then takes and clears the bits under the lock and
 * writes only the views whose bit, or the full-refresh bit 16 from k, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import V2.A_2;
import a.a_2;
import c0.o_2;

public final class ArticleCompactBinding extends ExpandableSmallBinding {

   public static final A_2 INCLUDED_LAYOUTS;
   public static final SparseIntArray VIEW_IDS;
   static {
      // The 14 here and in the o_2.m call is one more than 13, the highest value in VIEW_IDS; slot
      // 4 is the one the constructor casts to ListItemBindingBase.
      INCLUDED_LAYOUTS = new A_2(14);
      INCLUDED_LAYOUTS.E(0
         , new int[] {4}
         , new int[] {2131558628}
         , new String[] {"layout_list_header"});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131362322, 5);
      VIEW_IDS.put(2131362325, 6);
      VIEW_IDS.put(2131362656, 7);
      VIEW_IDS.put(2131362122, 8);
      VIEW_IDS.put(2131362767, 9);
      VIEW_IDS.put(2131362337, 10);
      VIEW_IDS.put(2131361965, 11);
      VIEW_IDS.put(2131362332, 12);
      VIEW_IDS.put(2131362334, 13);
   }
   public long dirtyFlags = -1L;

   @Override
   public final void e() {
      long dirtyFlags;
      // Copying and clearing under the lock means a setter that runs mid-pass sets its bit on the
      // cleared field, so the next pass handles it instead of losing it.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      java.lang.String textThird = this.thirdValue;
      java.lang.String textFirst = this.firstValue;
      java.lang.String textSecond = this.secondValue;
      final long valueThird = (dirtyFlags & 18L);
      final long valueFirst = (dirtyFlags & 20L);
      // Each mask is one setter bit plus 16: 24 is 8|16, 20 is 4|16 and 18 is 2|16. After only
      // setThirdValue(s) the flags are 2, so only subtitleText gets s; after k they are 16, and
      // all three views are written.
      if ((dirtyFlags & 24L) != 0) {
         a_2.E(titleText, textSecond);
      }
      if (valueFirst != 0) {
         a_2.E(valueText, textFirst);
      }
      if (valueThird != 0) {
         a_2.E(subtitleText, textThird);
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
         // This is a plain assignment, so any pending setter bits are replaced by 16, which all
         // three masks in e contain.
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
            // Bit 1 makes i report pending work but is in none of the masks 18, 20 or 24, so on
            // its own it writes no text.
            dirtyFlags |= 1L; }
         return true;
      }
     }
      return false;
   }

   @Override
   public final boolean t(final int variableId, final java.lang.String object) {
      {
         if (87 == variableId) {
            setThirdValue(object);
            return true;
         }
      }
      {
         if (79 == variableId) {
            setSecondValue(object);
            return true;
         }
      }
      {
         if (36 == variableId) {
            setFirstValue(object);
            return true;
         }
      }
      return false;
   }

   @Override
   public final void setFirstValue(final java.lang.String secondValue) {
      // The argument lands in secondValue, the string e writes to titleText under bit 8. It is
      // stored before the lock, so an e that sees the bit also reads the new value.
      this.secondValue = secondValue;
      synchronized(this) {
         dirtyFlags |= 8L; }
      d(36);
      p();
   }

   @Override
   public final void setSecondValue(final java.lang.String firstValue) {
      this.firstValue = firstValue;
      synchronized(this) {
         dirtyFlags |= 4L; }
      d(79);
      p();
   }

   @Override
   public final void setThirdValue(final java.lang.String thirdValue) {
      this.thirdValue = thirdValue;
      synchronized(this) {
         dirtyFlags |= 2L; }
      d(87);
      p();
   }

   public ArticleCompactBinding(View root) {
      this(root, o_2.m(root, 14, INCLUDED_LAYOUTS, VIEW_IDS));
   }

   private ArticleCompactBinding(final View root, final java.lang.Object[] boundResources) {
      super(null, root, (MaterialTextView) boundResources[2],
              (View) boundResources[11], (Group) boundResources[5], (Group) boundResources[6],
              (ListItemBindingBase) boundResources[4], (View) boundResources[10],
              (MaterialTextView) boundResources[1], (MaterialTextView) boundResources[3]);
      titleText.setTag(null);
      o_2 includedPanel = this.includedPanel;
      if (includedPanel != null) {
         includedPanel.j = this;
      }
      ((ConstraintLayout) boundResources[0]).setTag(null);
      valueText.setTag(null);
      subtitleText.setTag(null);
      s(root);
      k();
   }

}

/*
 * Concrete DetailCardBinding that writes titleValue into titleText and passes work to the nested
 * bookmark binding. Three bits share dirtyFlags: n() sets 0x1 when the bookmark binding reports a
 * change, setTitleValue sets 0x2, and k() sets 0x4. e() takes a snapshot of the bits, clears them,
 * writes the title when 0x2 or 0x4 is set, then calls f() on the nested binding. i() and k() also
 * check or reset the nested binding as well as this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import V2.A_2;
import a.a_2;
import c0.d_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailCardBindingImpl
  extends DetailCardBinding
{
  /**
   * Built with 11, which equals the highest slot used below, 10, plus one.
   */
  public static final A_2 includes = new A_2(11);
  public static final SparseIntArray viewIds;
  public long dirtyFlags;
  
  static
  {
    String[] layouts = { "layout_bookmark_button" };
    // The include arrays use 3 and viewIds below uses slots 4 to 10, so no slot number repeats
    // between them.
    includes.E(2, new int[] { 3 }, new int[] { 2131558571 }, layouts);
    viewIds = new SparseIntArray();
    viewIds.put(2131362439, 4);
    viewIds.put(2131362345, 5);
    viewIds.put(2131362386, 6);
    viewIds.put(2131362688, 7);
    viewIds.put(2131362864, 8);
    viewIds.put(2131361939, 9);
    viewIds.put(2131361870, 10);
  }
  
  public DetailCardBindingImpl(d_2 paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, MaterialCardView paramMaterialCardView, ImageView paramImageView1, ImageView paramImageView2, ModeButtonBinding paramModeButtonBinding, View paramView2)
  {
    super(paramBindingComponent, paramView, paramConstraintLayout1, paramConstraintLayout2, paramMaterialTextView1, paramMaterialTextView2, paramMaterialCardView, paramImageView1, paramImageView2, paramModeButtonBinding, paramView2);
  }
  
  @Override
  public final void e()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read after the lock is released, so a value newer than the one that set the bit may be
    // written.
    String str = this.titleValue;
    // 0x6 covers the title bit and the refresh bit, so the bookmark bit 0x1 alone does not rewrite
    // the title. For example, after setTitleValue("X") dirtyFlags is 0x2, 0x2 & 0x6 is nonzero,
    // and "X" is written.
    if ((l & 0x6) != 0L) {
      a_2.E(this.titleText, str);
    }
    // Runs on every pass, whichever bits were set.
    this.includedBookmark.f();
  }
  
  @Override
  public final boolean i()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Checked outside this binding's lock. Pending work in the nested binding alone is enough to
    // report this card as dirty.
    if (this.includedBookmark.i()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void k()
  {
    synchronized (this)
    {
      this.dirtyFlags = 4L;
    }
    // Also resets the nested binding, so a full refresh of the card reaches the bookmark button
    // too.
    this.includedBookmark.k();
    p();
  }
  
  @Override
  public final boolean n(int paramInt1, int paramInt2, Object paramObject)
  {
    // Only field 0 with change id 0 sets a bit; every other combination returns false and changes
    // nothing.
    if (paramInt1 == 0)
    {
      ModeButtonBinding bookmarkBinding = (ModeButtonBinding)paramObject;
      if (paramInt2 == 0)
      {
        synchronized (this)
        {
          this.dirtyFlags |= 1L;
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final boolean t(int paramInt, String paramString)
  {
    if (36 == paramInt)
    {
      setTitleValue(paramString);
      return true;
    }
    return false;
  }
  
  @Override
  public final void setTitleValue(String paramString)
  {
    this.titleValue = paramString;
    synchronized (this)
    {
      // ORed in so that a pending 0x1 or 0x4 is kept.
      this.dirtyFlags |= 0x2;
    }
    d(36);
    p();
  }
}

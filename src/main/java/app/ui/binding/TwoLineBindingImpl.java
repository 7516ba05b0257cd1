/*
 * Concrete TwoLineBinding built from a root view alone, binding topValue into topText and
 * bottomValue into bottomText. Three bits share mDirtyFlags: setTopText sets 0x1, setBottomText
 * sets 0x2 and k() sets 0x4. The constructor calls k() last, so the first e() writes both texts.
 * e() takes a snapshot of the bits under the lock, clears them, and writes each text whose own bit
 * or the refresh bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import a.a_2;
import c0.o_2;

public final class TwoLineBindingImpl
  extends TwoLineBinding
{
  /**
   * Holds one view id, for slot 3; slots 0 to 2 are not in this table.
   */
  public static final SparseIntArray view = new SparseIntArray();
  public long mDirtyFlags = -1L;
  
  static
  {
    view.put(2131362305, 3);
  }
  
  public TwoLineBindingImpl(View paramView)
  {
    // The 4 matches slot indices 0 to 3, which the private constructor reads.
    this(paramView, o_2.m(paramView, 4, null, view));
  }

  private TwoLineBindingImpl(View paramView, Object[] bindings)
  {
    // Slot 2 becomes topText, slot 1 bottomText, and slot 0 is the root ConstraintLayout.
    super(null, paramView, (TextView)bindings[2], (TextView)bindings[1]);
    TextView extraView = (TextView)bindings[3];
    this.topText.setTag(null);
    this.bottomText.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    s(paramView);
    k();
  }
  
  @Override
  public final void e()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String str1 = this.topValue;
    String str2 = this.bottomValue;
    boolean bool = false;
    // 0x5 is the top bit or the refresh bit, and 0x6 below is the bottom bit or the refresh bit.
    // For example, setTopText("A") alone leaves 0x1, so only topText is written and bottomText
    // keeps its text.
    if ((l & 0x5) != 0L) {
      bool = true;
    }
    int i = 0;
    if ((l & 0x6) != 0L) {
      i = 1;
    }
    if (bool) {
      a_2.E(this.topText, str1);
    }
    if (i != 0) {
      a_2.E(this.bottomText, str2);
    }
  }
  
  @Override
  public final boolean i()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void k()
  {
    synchronized (this)
    {
      // Assigns instead of ORing, so pending 0x1 or 0x2 bits are replaced by 0x4, which passes
      // both tests in e().
      this.mDirtyFlags = 4L;
    }
    p();
  }
  
  @Override
  public final boolean n(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
  
  @Override
  public final boolean t(int paramInt, String paramString)
  {
    // Ids 112 and 69 are the same ones the setters report through d(). Any other id returns false.
    if (112 == paramInt)
    {
      setTopText(paramString);
      return true;
    }
    if (69 == paramInt)
    {
      setBottomText(paramString);
      return true;
    }
    return false;
  }
  
  @Override
  public final void setBottomText(String paramString)
  {
    this.bottomValue = paramString;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    d(69);
    p();
  }
  
  @Override
  public final void setTopText(String paramString)
  {
    this.topValue = paramString;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    d(112);
    p();
  }
}

/*
 * Concrete CardItemBinding that pushes labelText into nameText. Two bits share dirtyFlags:
 * setLabelText sets 0x1 and k() sets 0x2. e() takes a snapshot of both under the lock, clears
 * them, and writes the label if either was set. t() routes variable id 55 to the setter, which
 * reports the same id through d(55).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import a.a_2;
import c0.d_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBindingImpl
  extends CardItemBinding
{
  /**
   * Maps four view ids to slots 2 to 5, and slot 1 is not in this table.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIds.put(2131362386, 2);
    viewIds.put(2131362381, 3);
    viewIds.put(2131362542, 4);
    viewIds.put(2131362541, 5);
  }
  
  public CardItemBindingImpl(d_2 paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout, MaterialTextView paramMaterialTextView, ImageView paramImageView1, MaterialCardView paramMaterialCardView, ImageView paramImageView2, View paramView2)
  {
    super(paramBindingComponent, paramView, paramConstraintLayout, paramMaterialTextView, paramImageView1, paramMaterialCardView, paramImageView2, paramView2);
  }
  
  /**
   * The snapshot and clear happen together under the lock, so a setter racing this call either
   * lands before the snapshot or leaves its bit for the next run. For example, setLabelText("A")
   * leaves 0x1, 0x1 & 0x3 is nonzero, so "A" is written, and a second call sees 0 and writes
   * nothing.
   */
  @Override
  public final void e()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read after the lock is released, so it may already hold a newer value than the one that set
    // the bit.
    String str = this.labelText;
    if ((l & 0x3) != 0L) {
      a_2.E(this.nameText, str);
    }
  }
  
  @Override
  public final boolean i()
  {
    synchronized (this)
    {
      long l = this.dirtyFlags;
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
      // Assigns instead of ORing, so a pending 0x1 is replaced by 0x2, which still passes the 0x3
      // test in e().
      this.dirtyFlags = 2L;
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
    // Any other id returns false and leaves all state untouched.
    if (55 == paramInt)
    {
      setLabelText(paramString);
      return true;
    }
    return false;
  }
  
  @Override
  public final void setLabelText(String paramString)
  {
    this.labelText = paramString;
    synchronized (this)
    {
      // ORed in so that a pending refresh bit 0x2 survives.
      this.dirtyFlags |= 0x1;
    }
    d(55);
    p();
  }
}

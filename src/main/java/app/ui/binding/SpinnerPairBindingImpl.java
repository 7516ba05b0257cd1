/*
 * Concrete SpinnerPairBinding with no bound variables. k() sets dirtyFlags to 1, i() reports it
 * while it is nonzero, and e() clears it without writing any view. viewIds maps three view ids to
 * slots 1 to 3, t() accepts every variable id, and n() declines every change notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import c0.d_2;

public final class SpinnerPairBindingImpl
  extends SpinnerPairBinding
{
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIds.put(2131362343, 1);
    viewIds.put(2131362942, 2);
    viewIds.put(2131362943, 3);
  }
  
  public SpinnerPairBindingImpl(d_2 paramBindingComponent, View paramView, Spinner paramSpinner1, Spinner paramSpinner2)
  {
    super(paramBindingComponent, paramView, paramSpinner1, paramSpinner2);
  }
  
  /**
   * Clearing is the whole job, so i() returns false after this until k() runs again.
   */
  @Override
  public final void e()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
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
      this.dirtyFlags = 1L;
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
    return true;
  }
}

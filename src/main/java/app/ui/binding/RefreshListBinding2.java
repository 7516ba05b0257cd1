/*
 * Concrete RefreshListBinding whose views are a FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout, with no bound variables. k() sets dirtyFlags to 1, i() reports pending work
 * while it is nonzero, and e() resets it to 0 without touching any view. viewIds maps two view ids
 * to slots 1 and 2, t() accepts every id, and n() declines every change notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.d_2;

public final class RefreshListBinding2
  extends RefreshListBinding
{
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIds.put(2131362071, 1);
    viewIds.put(2131362824, 2);
  }
  
  public RefreshListBinding2(d_2 paramBindingComponent, View paramView, FrameLayout paramFrameLayout, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout)
  {
    super(paramBindingComponent, paramView, paramFrameLayout, paramRecyclerView, paramSwipeRefreshLayout);
  }
  
  /**
   * Clearing is the whole job: a call after k() takes dirtyFlags from 1 back to 0.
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
  
  /**
   * Returns true for any id and value, including null, and stores nothing.
   */
  @Override
  public final boolean t(int paramInt, String paramString)
  {
    return true;
  }
}

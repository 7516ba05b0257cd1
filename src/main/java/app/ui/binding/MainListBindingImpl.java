/*
 * Concrete MainListBinding with no bound variables, so its binding logic comes down to one dirty
 * flag guarded by the instance lock. k() sets the flag to 1, i() reports pending work while it is
 * nonzero, and e() resets it to 0 without writing any view. viewIds maps thirteen view ids to
 * slots 1 to 13, t() accepts every variable id, and n() declines every change notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import c0.d_2;

public final class MainListBindingImpl
  extends MainListBinding
{
  /**
   * Keys are view ids and values are slot indices, and each value from 1 to 13 appears once.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIds.put(2131362876, 1);
    viewIds.put(2131363084, 2);
    viewIds.put(2131363083, 3);
    viewIds.put(2131363082, 4);
    viewIds.put(2131362825, 5);
    viewIds.put(2131362472, 6);
    viewIds.put(2131362877, 7);
    viewIds.put(2131362372, 8);
    viewIds.put(2131362371, 9);
    viewIds.put(2131362419, 10);
    viewIds.put(2131362353, 11);
    viewIds.put(2131362826, 12);
    viewIds.put(2131362791, 13);
  }
  
  public MainListBindingImpl(d_2 paramBindingComponent, View paramView, TextView paramTextView, ImageView paramImageView1, ImageView paramImageView2, ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, EditText paramEditText, SwipeRefreshLayout paramSwipeRefreshLayout, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, MaterialButtonToggleGroup paramMaterialButtonToggleGroup)
  {
    super(paramBindingComponent, paramView, paramTextView, paramImageView1, paramImageView2, paramConstraintLayout, paramRecyclerView1, paramRecyclerView2, paramEditText, paramSwipeRefreshLayout, paramMaterialButton1, paramMaterialButton2, paramMaterialButtonToggleGroup);
  }
  
  /**
   * With nothing to bind, executing pending work only clears the flag. A call after k() takes
   * dirtyFlags from 1 to 0, and i() then returns false until k() runs again.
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
    // Runs after the synchronized block ends, so the lock is not held during this call.
    p();
  }
  
  /**
   * Returns false and leaves dirtyFlags unchanged for every field and change id.
   */
  @Override
  public final boolean n(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
  
  @Override
  public final boolean t(int paramInt, String paramString)
  {
    // Reports success for any id and value, and stores nothing.
    return true;
  }
}

/*
 * Concrete ActionButtonBase that binds no variables, so its whole state is one long guarded by the
 * instance lock. k() sets it to 1, i() reports pending work while it is nonzero, and e() resets it
 * to 0 without writing any view. viewIds maps eleven view ids to slots 1 to 11, t() accepts any
 * variable id, and n() declines every change notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import c0.d_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionButtonBinding
  extends ActionButtonBase
{
  /**
   * Keys are view ids and values are slot indices, and each slot from 1 to 11 appears once.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Every read and write of this field shown here takes synchronized (this).
   */
  public long dirtyFlags;
  
  static
  {
    viewIds.put(2131361954, 1);
    viewIds.put(2131363066, 2);
    viewIds.put(2131363025, 3);
    viewIds.put(2131362459, 4);
    viewIds.put(2131363187, 5);
    viewIds.put(2131362461, 6);
    viewIds.put(2131363188, 7);
    viewIds.put(2131362458, 8);
    viewIds.put(2131363186, 9);
    viewIds.put(2131362836, 10);
    viewIds.put(2131362539, 11);
  }
  
  public ActionButtonBinding(d_2 paramBindingComponent, View paramView, MaterialTextView paramMaterialTextView, MaterialButton paramMaterialButton)
  {
    super(paramBindingComponent, paramView, paramMaterialTextView, paramMaterialButton);
  }
  
  /**
   * With no bound variables there is nothing to write, so executing pending work only clears the
   * flag. For example, a call right after k() takes dirtyFlags from 1 back to 0, and i() then
   * returns false.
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
    // Runs after the synchronized block ends, so the lock is no longer held here.
    p();
  }
  
  @Override
  public final boolean n(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
  
  /**
   * Returns true for every id and string, including null, and stores nothing.
   */
  @Override
  public final boolean t(int paramInt, String paramString)
  {
    return true;
  }
}

/*
 * Wraps a SwipeRefreshLayout handed in by the caller. Sixteen keys are paired with slots 1 to 16,
 * and no variables or fields are bound. As a result, e(), k() and i() only clear, set and test one
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding extends AbstractRefreshBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362271, 1);
    VIEW_IDS.put(2131362270, 2);
    VIEW_IDS.put(2131362272, 3);
    VIEW_IDS.put(2131362170, 4);
    VIEW_IDS.put(2131362341, 5);
    VIEW_IDS.put(2131362362, 6);
    VIEW_IDS.put(2131362073, 7);
    VIEW_IDS.put(2131361982, 8);
    VIEW_IDS.put(2131362890, 9);
    VIEW_IDS.put(2131362405, 10);
    VIEW_IDS.put(2131363067, 11);
    VIEW_IDS.put(2131362446, 12);
    VIEW_IDS.put(2131362827, 13);
    VIEW_IDS.put(2131363069, 14);
    VIEW_IDS.put(2131362447, 15);
    VIEW_IDS.put(2131362829, 16);
  }

  /**
   * Zero by default because this constructor does not call k(); i() stays false until k() stores
   * 1.
   */
  public long dirtyFlags;

  public SwipeListBinding(c0.d_2 dataBindingComponent, View root,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(dataBindingComponent, root, swipeRefreshLayout);
  }

  @Override
  public void e() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void k() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    p();
  }

  @Override
  public boolean i() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean t(int variableId, String variable) {
    // Every variable id is accepted and nothing is stored; n() likewise reports no field change
    // for any input.
    return true;
  }

  @Override
  public boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
}

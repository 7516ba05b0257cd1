/*
 * Binds one Boolean variable to a check box. t() with id 41 parses the string into holder and sets
 * bit 1. e() takes and clears the flags under the lock, then writes the checked state to firstView
 * when bit 1 or the full-refresh bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxBinding extends DividerBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363091, 2);
    VIEW_IDS.put(2131363254, 3);
    VIEW_IDS.put(2131362142, 4);
    VIEW_IDS.put(2131362391, 5);
    VIEW_IDS.put(2131363022, 6);
    VIEW_IDS.put(2131362392, 7);
    VIEW_IDS.put(2131363158, 8);
  }

  public long dirtyFlags;

  public CheckBoxBinding(c0.d_2 mBindingComponent, View root, View mbottomView,
      View mcontentView) {
    super(mBindingComponent, root, mbottomView, mcontentView);
  }

  @Override
  public void e() {
    long mDirtyFlags;
    synchronized (this) {
      mDirtyFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    Boolean mHolder = (Boolean) this.holder;
    // Mask 0x03 covers bit 1 from t() and bit 2 from k(), so either a new value or a full refresh
    // re-applies the check state.
    long mMask1 = mDirtyFlags & 0x03L;
    boolean checked = false;
    if (mMask1 != 0L) {
      checked = c0.o_2.q(mHolder);
    }
    if (mMask1 != 0L) {
      adapters.BindingAdapters.setChecked((MaterialCheckBox) this.firstView, checked);
    }
  }

  @Override
  public void k() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    p();
  }

  @Override
  public boolean i() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean t(int variableId, String variable) {
    if (41 == variableId) {
      // Boolean.valueOf ignores case, so "TRUE" gives true and "yes" gives false; a null string
      // leaves holder null.
      this.holder = variable == null ? null : Boolean.valueOf(variable);
      synchronized (this) {
        dirtyFlags |= 0x01L;
      }
      d(41);
      p();
      return true;
    }
    return false;
  }

  @Override
  public boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
}

/*
 * Binds a tab bar and pager layout with no data expressions. The view is split into three slots:
 * slots 1 and 2 become the TabLayout and ViewPager2, and slot 0 is the root LinearLayout. The
 * root's tag is cleared before s(view) and k() run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 extends TabViewPagerBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363003, 1);
    VIEW_IDS.put(2131363220, 2);
  }

  /**
   * -1 counts as pending until the constructor's k() stores 1.
   */
  public long dirtyFlags = -1L;

  public TabPagerBinding2(View view) {
    this(view, c0.o_2.m(view, 3, null, VIEW_IDS));
  }

  private TabPagerBinding2(View view, Object[] objArray) {
    super(null, view, (TabLayout) objArray[1], (ViewPager2) objArray[2]);
    LinearLayout linearLayout = (LinearLayout) objArray[0];
    linearLayout.setTag(null);
    s(view);
    k();
  }

  @Override
  public void e() {
    synchronized (this) {
      dirtyFlags = 0;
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
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean t(int variableId, String variable) {
    // Every variable id is accepted without storing anything.
    return true;
  }

  @Override
  public boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
}

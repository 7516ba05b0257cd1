/*
 * Binds a layout that has no data expressions. The public constructor splits the view into six
 * slots through c0.o_2.m. The private constructor passes slot 5 up as the button and slot 0 as the
 * layout. After that the dirty flag only moves between all bits set, 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionButtonBinding2 extends ButtonLayoutBinding {

  /**
   * Pairs five keys with slots 1 to 5, which are the slots the private constructor reads; slot 0
   * is the root layout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362928, 1);
    VIEW_IDS.put(2131362381, 2);
    VIEW_IDS.put(2131363066, 3);
    VIEW_IDS.put(2131362978, 4);
    VIEW_IDS.put(2131361985, 5);
  }

  /**
   * Starts at -1 so that every bit counts as pending until k() in the constructor replaces it with
   * 1.
   */
  public long dirtyFlags = -1L;

  public ActionButtonBinding2(View view) {
    this(view, c0.o_2.m(view, 6, null, VIEW_IDS));
  }

  private ActionButtonBinding2(View view, Object[] objArray) {
    super(null, view, (MaterialButton) objArray[5], (ConstraintLayout) objArray[0]);
    ImageView imageView1 = (ImageView) objArray[2];
    ImageView imageView2 = (ImageView) objArray[1];
    MaterialTextView textView1 = (MaterialTextView) objArray[4];
    MaterialTextView textView2 = (MaterialTextView) objArray[3];
    layout.setTag(null);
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
    return true;
  }

  @Override
  public boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
}

/*
 * Binds a card layout holding a frame and a text view, with no data expressions. The view is split
 * into three slots: slot 2 becomes the frame, slot 1 the text view and slot 0 the root
 * ConstraintLayout. The flags are then set to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class CardTextBinding extends FrameTextBinding2 {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362769, 1);
    VIEW_IDS.put(2131362063, 2);
  }

  public long dirtyFlags = -1L;

  public CardTextBinding(View view) {
    this(view,
        c0.o_2.m(view, 3, null, VIEW_IDS));
  }

  private CardTextBinding(View view, Object[] objArray) {
    super(null, view, (FrameLayout) objArray[2], (MaterialTextView) objArray[1]);
    ConstraintLayout constraintLayout = (ConstraintLayout) objArray[0];
    // The root's tag is cleared before s(view) and k() run, the same order the other constructors
    // here use when they split a view.
    constraintLayout.setTag(null);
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

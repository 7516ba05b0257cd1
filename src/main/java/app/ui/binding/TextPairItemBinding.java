/*
 * Binds three string variables to three text views. t() stores each value and sets bit 1, 2 or 4.
 * e() takes and clears the flags, then rewrites each view whose bit or the full-refresh bit 8 is
 * set. The footer view becomes INVISIBLE when the detail value is empty.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TextPairItemBinding extends TextPairBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363091, 4);
    VIEW_IDS.put(2131362381, 5);
  }

  public long dirtyFlags;

  public TextPairItemBinding(c0.d_2 mBindingComponent, View root, TextView mheaderView,
      TextView mdetailView, TextView mfooterView, View mdividerView) {
    super(mBindingComponent, root, mheaderView, mdetailView, mfooterView, mdividerView);
  }

  @Override
  public void e() {
    long mDirtyFlags;
    synchronized (this) {
      mDirtyFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    String mHeaderValue = this.headerValue;
    String mDetailValue = this.detailValue;
    String mFooterValue = this.footerValue;
    boolean mDetailValueEmpty = false;
    int mFooterVisibility = 0;
    // Mask 10 joins detailValue's bit 2 with bit 8. For detailValue "" the footer gets visibility
    // 4 (INVISIBLE), which keeps its space. For "12" it stays 0 (VISIBLE); null counts as empty
    // too.
    long mMask10 = 10L & mDirtyFlags;
    if (mMask10 != 0L) {
      mDetailValueEmpty = TextUtils.isEmpty(mDetailValue);
      if (mMask10 != 0L) {
        if (mDetailValueEmpty) {
          mDirtyFlags |= 32L;
        } else {
          mDirtyFlags |= 16L;
        }
      }
      if (mDetailValueEmpty) {
        mFooterVisibility = 4;
      }
    }
    // Mask 12 joins footerValue's bit 4 with bit 8, and that text goes to headerView. Likewise,
    // mask 9 sends headerValue to detailView.
    if ((12L & mDirtyFlags) != 0L) {
      a.a_2.E(this.headerView, mFooterValue);
    }
    if ((9L & mDirtyFlags) != 0L) {
      a.a_2.E(this.detailView, mHeaderValue);
    }
    if ((10L & mDirtyFlags) != 0L) {
      a.a_2.E(this.footerView, mDetailValue);
      this.footerView.setVisibility(mFooterVisibility);
    }
  }

  @Override
  public void k() {
    synchronized (this) {
      // 8 is the bit all three masks in e() share, so one full refresh rewrites every view and the
      // footer visibility.
      dirtyFlags = 8L;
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
  public boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public boolean t(int variableId, String variable) {
    if (114 == variableId) {
      this.headerValue = variable;
      synchronized (this) {
        dirtyFlags |= 0x01L;
      }
      d(114);
      p();
      return true;
    }
    if (116 == variableId) {
      this.detailValue = variable;
      synchronized (this) {
        dirtyFlags |= 0x02L;
      }
      d(116);
      p();
      return true;
    }
    if (36 == variableId) {
      this.footerValue = variable;
      synchronized (this) {
        dirtyFlags |= 0x04L;
      }
      d(36);
      p();
      return true;
    }
    return false;
  }
}

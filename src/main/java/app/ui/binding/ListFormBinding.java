/*
 * Concrete FormBinding2 whose views all come in through the constructor. It has no variables, so
 * t() accepts every id without storing anything and n() reports no change. dirtyFlags only ever
 * holds bit 1, which k() sets and e() clears, and e() writes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.d_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ListFormBinding extends FormBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362895, 2);
        VIEW_IDS.put(2131362540, 3);
        VIEW_IDS.put(2131362531, 4);
        VIEW_IDS.put(2131363120, 5);
        VIEW_IDS.put(2131362037, 6);
        VIEW_IDS.put(2131361926, 7);
        VIEW_IDS.put(2131362828, 8);
        VIEW_IDS.put(2131363066, 9);
        VIEW_IDS.put(2131362978, 10);
    }

    /**
     * Nothing here sets dirtyFlags or calls k(), so the flags start at 0 and i() stays false until
     * k() is called.
     */
    public ListFormBinding(d_2 component, View root, MaterialButton confirmButton, MaterialCheckBox checkBox, LinearLayout infoLayout, LinearLayout feedbackLayout, ViewAccessibility inputLayout, RecyclerView orderList, SwipeRefreshLayout orderRefresh, MaterialTextView orderTitle) {
        super(component, root, confirmButton, checkBox, infoLayout, feedbackLayout, inputLayout, orderList, orderRefresh, orderTitle);
    }

    @Override
    public final void e() {
        // Clearing the flags is all this pass does, because none of the stored views depends on a
        // variable.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean t(int variableId, String value) {
        return true;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}

/*
 * Binds a scroll-view panel holding three buttons and a text view and has no data variables. e()
 * only clears the pending mask, t() accepts every variable id without storing anything, and n()
 * declines every change notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import c0.o_2;

public final class ButtonPanelBinding extends ButtonRowBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362518, 1);
        sparseIntArray.put(2131361927, 2);
        sparseIntArray.put(2131361928, 3);
        sparseIntArray.put(2131361929, 4);
        sparseIntArray.put(2131363115, 5);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    public ButtonPanelBinding(View view) {
        // The array has six slots: viewIdMap lists ids for slots 1 to 5, and slot 0 is read as the
        // root NestedScrollView. Slot 1 is not passed to the base.
        this(view, o_2.m(view, 6, null, viewIdMap));
    }

    private ButtonPanelBinding(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[2], (MaterialButton) objArr[3], (MaterialButton) objArr[4], (TextView) objArr[5]);
        // k() two lines below resets this to 1, so a new binding reports one pending refresh
        // through i().
        this.dirtyFlags = -1L;
        ((NestedScrollView) objArr[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }
}

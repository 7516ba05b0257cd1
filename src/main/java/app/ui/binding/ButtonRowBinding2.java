/*
 * Wraps a ConstraintLayout row of two MaterialButtons, an ImageButton and two TextViews, and hands
 * those views to AbstractToolbarBinding. It binds no values of its own, so e() only clears the
 * single pending bit that k() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import de.oblefen.net.R;

public final class ButtonRowBinding2 extends AbstractToolbarBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Each id is paired with the index the private constructor reads from the bindings array.
        // For example, button_hint is paired with 3, which is cast to ImageButton.
        viewIdMap.put(R.id.tv_trend_indicator, 1);
        viewIdMap.put(R.id.tv_price, 2);
        viewIdMap.put(R.id.button_hint, 3);
        viewIdMap.put(R.id.button_3, 4);
        viewIdMap.put(R.id.button_2, 5);
    }

    public ButtonRowBinding2(View view) {
        this(view, c0.o_2.m(view, 6, null, viewIdMap));
    }

    private ButtonRowBinding2(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (ImageButton) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // One bit marks the row as pending until the next e() call clears it, so i() returns
            // true only in between.
            this.dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Accepts every id and ignores the string, so a caller is always told the value was taken
        // even though nothing is stored.
        return true;
    }
}

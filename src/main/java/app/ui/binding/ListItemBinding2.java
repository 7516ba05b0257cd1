/*
 * SummaryTextsBinding with no bound variables. It reads six slots from the root view and wires
 * slots 2, 4 and 3 to the title, value and footer views. Before the base constructor runs, it
 * applies ViewAccessibility.bind to the value container in slot 1. As a result, e() only clears
 * dirtyFlags, n() reports no change, and t() accepts every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.oblefen.net.R;

public final class ListItemBinding2 extends SummaryTextsBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set; the k() call in the constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public ListItemBinding2(View view) {
        this(view, bindValueContainer(c0.o_2.m(view, 6, null, VIEW_IDS)));
    }

    private ListItemBinding2(View view, Object[] bindings) {
        super(null, view,
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after super(), because it calls instance methods.
        setRootTagAndRebind(view);
    }

    private void setRootTagAndRebind(View view) {
        s(view);
        k();
    }

    // Sets up the included view at index 1 before the base binding is constructed.
    private static Object[] bindValueContainer(Object[] bindings) {
        Object temp = bindings[1];
        if (temp != null) {
            ViewAccessibility.bind((View) temp);
        }
        return bindings;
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int scopeIndex, int field, Object model) {
        return false;
    }

    @Override
    public final boolean t(int field, String model) {
        // Returns true for any id, even though nothing is stored.
        return true;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.value_container, 1);
        VIEW_IDS.put(R.id.figure, 2);
        VIEW_IDS.put(R.id.daily, 3);
        VIEW_IDS.put(R.id.weekly, 4);
        VIEW_IDS.put(R.id.icon, 5);
    }
}

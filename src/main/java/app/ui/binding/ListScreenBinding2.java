/*
 * Binding for a list screen whose refresh container, recycler, button, text view and layouts are
 * all passed to RefreshListBinding5; it binds no values. Its only state is one pending bit: k()
 * sets it to 1 and calls p, e() clears it, and i() reports whether it is set. t accepts any id by
 * returning true without storing anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import c0.d_2;

public final class ListScreenBinding2 extends RefreshListBinding5 {
    public static final SparseIntArray sViewIds;
    /**
     * In this class's code the field holds only 0 or 1: k() assigns 1 and e() resets it to 0.
     */
    public long pendingFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362828, 1);
        sViewIds.put(2131361870, 2);
        sViewIds.put(2131362528, 3);
        sViewIds.put(2131362135, 4);
        sViewIds.put(2131361930, 5);
    }

    public ListScreenBinding2(d_2 bindingComponent, View view, ConstraintLayout constraintLayout, MaterialButton materialButton, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, constraintLayout, materialButton, textView, linearLayout, recyclerView, swipeRefreshLayout);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Every id, known or not, reports success, and the string is dropped; DetailBinding7.t
        // returns false for unknown ids instead.
        return true;
    }
}

/*
 * ListRefreshBinding that takes the included layout_push_alerts_limits_empty binding from slot 1,
 * the refresher and list from slots 2 and 3, and the root FrameLayout from slot 0. The included
 * binding is driven together with this one: k() resets both, i() reports pending work in either,
 * and e() clears this binding's flags and then calls emptyState.f(). Field 0 of scope 0 sets bit
 * 1, and k() sets bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.oblefen.net.R;

public final class SolreMexLimitsBinding extends ListRefreshBinding {
    public static final V2.A_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout container;
    public long dirtyFlags = -1L;

    public SolreMexLimitsBinding(View view) {
        // The count of 4 covers slots 0 to 3; slot 1 is the include declared in INCLUDES.
        this(view, c0.o_2.m(view, 4, INCLUDES, VIEW_IDS));
    }

    private SolreMexLimitsBinding(View view, Object[] bindings) {
        super(null, view,
                (ButtonContentBinding) bindings[1],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);
        // Set only when the slot held a binding; the cast leaves null for an empty slot.
        if (this.emptyState != null) {
            this.emptyState.j = this;
        }

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs on every pass, since this binding has no views of its own to update.
        this.emptyState.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyState.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Resetting the included binding here means one k() call rebinds the whole screen.
        this.emptyState.k();
        p();
    }

    @Override
    public final boolean n(int scopeIndex, int field, Object model) {
        switch (scopeIndex) {
            case 0:
                ButtonContentBinding state = (ButtonContentBinding) model;
                switch (field) {
                    case 0:
                        synchronized (this) {
                            this.dirtyFlags |= 1L;
                        }
                        return true;
                    default:
                }
            default:
        }
        return false;
    }

    @Override
    public final boolean t(int field, String model) {
        // Accepts any id without storing a value.
        return true;
    }

    static {
        INCLUDES = new V2.A_2(4);
        INCLUDES.E(0,
                new int[]{1},
                new int[]{R.layout.layout_push_alerts_limits_empty},
                new String[]{"layout_push_alerts_limits_empty"});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refresher, 2);
        VIEW_IDS.put(R.id.list, 3);
    }
}

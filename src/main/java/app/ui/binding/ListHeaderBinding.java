/*
 * Binding for a list item that wraps an included header binding. It keeps primaryText and
 * secondaryText in step with primaryView and secondaryView through dirty bits, and forwards i()
 * and k() to headerBinding. The setters set bit 0x2 or 0x4 and call d and p, while t maps binding
 * ids 129 and 79 to them. e applies the changed texts and then calls headerBinding.f() on every
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import V2.A_2;
import a.a_2;
import c0.d_2;
import de.oblefen.net.R;

public final class ListHeaderBinding extends FactItemBinding {
    public static final A_2 INCLUDES = new A_2(7);
    public static final SparseIntArray viewIds;

    // Bits of bound values that still have to be applied to the views.
    public long dirtyFlags;

    public ListHeaderBinding(final d_2 bindingComponent, final View root, final ConstraintLayout constraintLayout, final View view, final ConstraintLayout constraintLayout2, final ListItemBindingBase headerViewModel, final Group group, final TextView textView, final TextView textView2) {
        super(bindingComponent, root, constraintLayout, view, constraintLayout2, headerViewModel, group, textView, textView2);
    }

    @Override
    public final void e() {
        long flags;
        // Snapshot and clear happen under the lock, so bits set during the pass survive for the
        // next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final String primary = primaryText;
        final String secondary = secondaryText;
        // 12 is 0x8 | 0x4: the secondary bit or the full refresh from k(). For example, flags 0x2
        // from setPrimaryText skip this branch and pass the mask-10 check below.
        if ((12 & flags) != 0) {
            a_2.E(this.secondaryView, secondary);
        }

        if ((10 & flags) != 0) {
            a_2.E(this.primaryView, primary);
        }

        // This runs whatever flags were set, including none, so headerBinding.f() is reached on
        // each e() call.
        headerBinding.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, so this returns true even when this
        // binding's own flags are clear.
        if (headerBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Sets bit 0x8, which both masks in e() include.
            dirtyFlags = 8;
        }
        headerBinding.k();
        p();
    }

    @Override
    public final boolean n(final int n, final int localFieldId, final Object o) {
        // Only field 0 with localFieldId 0 is accepted: it sets bit 0x1 and returns true. Every
        // other combination returns false.
        switch (n) {
            case 0: {
                final ListItemBindingBase header = (ListItemBindingBase) o;
                if (localFieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(final int n, final String o) {
        boolean b = true;
        // 129 routes to setPrimaryText and 79 to setSecondaryText. Any other id returns false and
        // changes nothing.
        switch (n) {
            case 129: {
                setPrimaryText(o);
                break;
            }
            case 79: {
                setSecondaryText(o);
                break;
            }
            default: {
                b = false;
                break;
            }
        }
        return b;
    }

    @Override
    public final void setSecondaryText(final String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        this.d(79);
        this.p();
    }

    @Override
    public final void setPrimaryText(final String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        this.d(129);
        this.p();
    }

    static {
        INCLUDES.E(0, new int[]{3}, new int[]{2131558628}, new String[]{"layout_list_header"});
        viewIds = new SparseIntArray();
        ListHeaderBinding.viewIds.put(R.id.title, 4);
        ListHeaderBinding.viewIds.put(R.id.divider, 5);
        ListHeaderBinding.viewIds.put(R.id.eventsGroup, 6);
    }

    /** Inflates or binds layout_share_volume_list_item. */
    public static ListHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558657, parent, attachToParent);
    }
}

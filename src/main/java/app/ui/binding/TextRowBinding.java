/*
 * Binding for a row with one bound text shown in valueView beside a divider. setText stores the
 * text under binding id 116, and e() writes it and sets the divider and value view both VISIBLE or
 * both GONE, depending on whether the text is empty.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.d_2;
import c0.o_2;

public final class TextRowBinding extends o_2 {
    public static final int DEFAULT_ID;

    public String text;
    /**
     * Bit 0x1 comes from setText and 0x2 from k(); e() acts when either is set.
     */
    public long dirtyFlags;
    public final View divider;
    public final MaterialTextView valueView;
    public final LinearLayout rowLayout;

    public TextRowBinding(final d_2 bindingComponent, final View view, final View divider2, final MaterialTextView valueView, final LinearLayout rowLayout) {
        super(0, view, bindingComponent);
        divider = divider2;
        this.valueView = valueView;
        this.rowLayout = rowLayout;
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final String text2 = text;
        // n2 keeps only the text bit and the full-refresh bit. With neither set, nothing below
        // reaches the views.
        final long n2 = flags & 0x3;
        int divider$VISIBLE;

        final boolean b2;
        if (n2 != 0x0) {
            // TextUtils.isEmpty treats null and "" alike, so both make the divider and value view
            // GONE. A later setText with non-empty text turns both back to VISIBLE.
            b2 = TextUtils.isEmpty(text2);
            if (n2 != 0x0) {
                if (b2) {
                    flags |= 0x8;
                } else {
                    flags |= 0x4;
                }
            }
            if (b2) {
                divider$VISIBLE = View.GONE;
            } else {
                divider$VISIBLE = View.VISIBLE;
            }
        } else {
            divider$VISIBLE = View.VISIBLE;
        }
        if ((3 & flags) != 0x0) {
            // Divider and value view always share the one visibility computed above.
            divider.setVisibility(divider$VISIBLE);
            a_2.E(valueView, text2);
            valueView.setVisibility(divider$VISIBLE);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // Returns from inside the lock, so the read is made while holding it.
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns 2 rather than ORing it, so a pending setText bit is replaced. The mask 3 in
            // e() still covers the refresh.
            dirtyFlags = 2;
        }
        this.p();
    }

    @Override
    public final boolean n(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean t(final int n, final String o) {
        boolean b = false;
        // Only 116 is accepted; every other id returns false and leaves text unchanged.
        if (116 == n) {
            setText(o);
            b = true;
        }
        return b;
    }

    public final void setText(final String o) {
        text = o;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        d(116);
        p();
    }

    static {
        DEFAULT_ID = 0;
    }

    /** Inflates or binds bottom_sheet_swipe_depot_options. */
    public static TextRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558459, parent, attachToParent);
    }
}

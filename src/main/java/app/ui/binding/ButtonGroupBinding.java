/*
 * Binds three label strings to three MaterialButtons under a LinearLayout root. Each setter stores
 * its string, sets its own bit in dirtyFlags and then calls d and p. e() later takes and clears
 * the bits under the object lock. It rewrites only the buttons whose bit is set, or all three when
 * bit 8 from k() is set. t() reaches the same setters by numeric id instead of by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonGroupBinding extends c0.o_2 {

    public static final int defaultIndex;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    /**
     * Bit 1 is secondaryLabel, 2 is tertiaryLabel, 4 is primaryLabel and 8 means rewrite every
     * button. It is read and changed only while holding this object's lock.
     */
    public long dirtyFlags;

    public String secondaryLabel;

    public String tertiaryLabel;

    public String primaryLabel;

    static {
        defaultIndex = 0;
    }

    public ButtonGroupBinding(View view) {
        this(view, c0.o_2.m(view, 4, null, null));
    }

    private ButtonGroupBinding(View view, Object[] bindings) {
        super(0, view, null);
        this.firstButton = (MaterialButton) bindings[1];
        this.secondButton = (MaterialButton) bindings[2];
        this.thirdButton = (MaterialButton) bindings[3];
        // The -1 set here is replaced by 8 when k() runs at the end of this constructor.
        this.dirtyFlags = -1;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void e() {
        long j;
        // The flags are snapshotted and cleared in one locked step. A setter that sets its bit
        // after this point leaves it pending for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.secondaryLabel;
        String str2 = this.tertiaryLabel;
        String str3 = this.primaryLabel;
        // Each mask joins one label's bit with 8. After only setSecondaryLabel the flags are 1, so
        // 1 & 9 is nonzero and only secondButton is rewritten, while 1 & 12 and 1 & 10 are zero.
        long j2 = j & 9;
        long j3 = j & 10;
        if ((j & 12) != 0) {
            a.a_2.E(this.firstButton, str3);
        }
        if (j2 != 0) {
            a.a_2.E(this.secondButton, str);
        }
        if (j3 != 0) {
            a.a_2.E(this.thirdButton, str2);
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
            this.dirtyFlags = 8;
        }
        p();
    }

    @Override
    public final boolean t(int i, String str) {
        // Ids 21, 22 and 23 reach the primary, secondary and tertiary setters. Any other id
        // returns false and changes nothing.
        if (22 == i) {
            setSecondaryLabel(str);
            return true;
        } else if (23 == i) {
            setTertiaryLabel(str);
            return true;
        } else if (21 != i) {
            return false;
        } else {
            setPrimaryLabel(str);
            return true;
        }
    }

    /**
     * Passes d the number 21, the same id that t() routes to this setter; the other two setters
     * pair 22 and 23 the same way.
     */
    public final void setPrimaryLabel(String str) {
        this.primaryLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        d(21);
        p();
    }

    public final void setSecondaryLabel(String str) {
        this.secondaryLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(22);
        p();
    }

    public final void setTertiaryLabel(String str) {
        this.tertiaryLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        d(23);
        p();
    }

    /** Inflates or binds layout_bottom_sheet_swipe_depot_option_item. */
    public static ButtonGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558573, parent, attachToParent);
    }
}

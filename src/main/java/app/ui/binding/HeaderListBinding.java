/*
 * Binds three strings, held in the label, unitValue and totalValue fields, to titleView, valueView
 * and labelView, and drives the included valueRow binding together with itself. t() routes ids 88,
 * 79 and 19 to the three setters, and each setter sets one bit of dirtyFlags before calling d()
 * and p(). k() resets both this binding and valueRow, i() reports pending work in either one, and
 * e() updates the matched views and then calls valueRow.f().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

public final class HeaderListBinding extends DetailPanelBindingBase {
    public static final V2.A_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits 2, 4 and 8 come from the setters, 16 from k(), and 1 from n() for the included row. The
     * field starts at 0 and the constructor does not call k().
     */
    public long dirtyFlags;

    public HeaderListBinding(c0.d_2 ctx, View view, ConstraintLayout row, MaterialTextView sectionRange, View sectionDivider, ConstraintLayout detail, ListItemBindingBase valueRow, Group secondaryRow, MaterialTextView secondaryValue, MaterialTextView secondaryLabel) {
        super(ctx, view, row, sectionRange, sectionDivider, detail, valueRow, secondaryRow, secondaryValue, secondaryLabel);
    }

    @Override
    public final void e() {
        String text1;
        String text2;
        String text;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // label holds the value given to setTotalValue (bit 2), and totalValue holds the value
        // given to setLabel (bit 8).
        text = this.label;
        text1 = this.unitValue;
        text2 = this.totalValue;
        // Masks pair the rebind bit 16 with one setter bit: 24 = 16 + 8, 20 = 16 + 4, and 18 = 16
        // + 2. For example, setLabel("x") stores "x" in totalValue and sets bit 8, so only
        // titleView receives "x".
        if ((dirty & 24L) != 0L) {
            a.a_2.E(this.titleView, text2);
        }
        if ((dirty & 20L) != 0L) {
            a.a_2.E(this.valueView, text1);
        }
        if ((dirty & 18L) != 0L) {
            a.a_2.E(this.labelView, text);
        }
        // Runs on every pass, whatever bits were set, including a pass caused only by bit 1 from
        // the included row.
        this.valueRow.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports work when the included row has changes of its own.
        if (this.valueRow.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The included row is reset as well, so one k() call rebinds both bindings.
        this.valueRow.k();
        this.p();
    }

    @Override
    public final boolean n(int scopeIndex, int field, Object model) {
        switch (scopeIndex) {
            case 0:
                ListItemBindingBase card = (ListItemBindingBase) model;
                switch (field) {
                    // Field 0 of scope 0, the included ListItemBindingBase, sets bit 1.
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
        // Ids other than 88, 79 and 19 return false and store nothing.
        if (88 == field) {
            this.setTotalValue(model);
            return true;
        } else if (79 == field) {
            this.setUnitValue(model);
            return true;
        } else if (19 == field) {
            this.setLabel(model);
            return true;
        }
        return false;
    }

    @Override
    public final void setLabel(String label) {
        this.totalValue = label;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.d(19);
        this.p();
    }

    @Override
    public final void setUnitValue(String unit) {
        this.unitValue = unit;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.d(79);
        this.p();
    }

    @Override
    public final void setTotalValue(String total) {
        this.label = total;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.d(88);
        this.p();
    }

    static {
        INCLUDES = new V2.A_2(8);
        INCLUDES.E(0,
                new int[]{4},
                new int[]{R.layout.layout_list_header},
                new String[]{"layout_list_header"});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.row, 5);
        VIEW_IDS.put(R.id.detail, 6);
        VIEW_IDS.put(R.id.divider, 7);
    }
}

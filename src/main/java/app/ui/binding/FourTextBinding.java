/*
 * Binds four strings (value, amount, label and currency) to four text views in a ConstraintLayout
 * row. Each setter stores its string, sets its own bit in dirtyFlags and calls d() and p() with
 * the matching variable id. e() then copies and clears the bits and writes only the views whose
 * bit, or the all-views bit 0x10, is set. The label passes through a format string before it is
 * shown. The constructor ends with k(), so the first pass writes all four views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import de.oblefen.net.R;

public final class FourTextBinding extends c0.o_2 {
    public static final int NONE = 0;
    public final MaterialTextView labelView;
    public final MaterialTextView currencyView;
    public final MaterialTextView amountView;
    public final MaterialTextView valueView;

    public String value;
    public String amount;
    public String label;
    public String currency;
    /**
     * Starts at -1, but the constructor's k() call replaces it with 0x10 before any binding runs.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int variableId, String variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            {
                setValue(variable);
            }
        }
        else if (1 == variableId) {
            {
                setAmount(variable);
            }
        }
        else if (36 == variableId) {
            {
                setLabel(variable);
            }
        }
        else if (19 == variableId) {
            {
                setCurrency(variable);
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x1; the amount, label and currency setters follow the same pattern with bits 0x2,
     * 0x4 and 0x8.
     */
    public final void setValue(String Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(87);
        p();
    }
    public final void setAmount(String Amount) {
        this.amount = Amount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        d(1);
        p();
    }
    public final void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        d(36);
        p();
    }
    public final void setCurrency(String Currency) {
        this.currency = Currency;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        d(19);
        p();
    }
    public FourTextBinding(View view) {
        // Five element slots and no id map: slot 0 is the root and slots 1 to 4 are the four text
        // views.
        this(view, c0.o_2.m(view, 5, null, null));
    }
    private FourTextBinding(View view, Object[] elements) {
        super(0, view, null);
        // The slots run label 1, currency 2, amount 3, value 4, which is not the field order.
        this.amountView = (MaterialTextView) elements[3];
        this.currencyView = (MaterialTextView) elements[2];
        this.labelView = (MaterialTextView) elements[1];
        this.valueView = (MaterialTextView) elements[4];
        this.amountView.setTag(null);
        this.currencyView.setTag(null);
        this.labelView.setTag(null);
        ((ConstraintLayout) elements[0]).setTag(null);
        this.valueView.setTag(null);
        s(view);
        k();
    }


    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String realValue = value;
        String realValue0 = amount;
        String realValue1 = label;
        String realValue2 = currency;
            // Each mask is one field bit plus 0x10. After setLabel and setCurrency, dirtyFlags is
            // 0xC: 0xC & 0x14 and 0xC & 0x18 are nonzero, while 0xC & 0x11 and 0xC & 0x12 are
            // zero, so only labelView and currencyView change.
            long dirtyFlagsValue = dirtyFlags & 0x11L;
            long dirtyFlagsAmount = dirtyFlags & 0x12L;
            // The label's format and resource lookup below run only when the label view will
            // actually be written; otherwise formattedLabel stays null and is never used.
            long dirtyFlagsLabel = dirtyFlags & 0x14L;
        // The label is shown through a format string resource.
        String formattedLabel = dirtyFlagsLabel != 0
                ? String.format(labelView.getResources().getString(R.string.official_quote_label), realValue1)
                : null;
            long dirtyFlagsCurrency = dirtyFlags & 0x18L;

                if ((dirtyFlagsAmount) != 0) {
                    a.a_2.E(this.amountView, realValue0);
                }
                if ((dirtyFlagsCurrency) != 0) {
                    a.a_2.E(this.currencyView, realValue2);
                }
                if ((dirtyFlagsLabel) != 0) {
                    a.a_2.E(this.labelView, formattedLabel);
                }
                if ((dirtyFlagsValue) != 0) {
                    a.a_2.E(this.valueView, realValue);
                }
    }
    @Override
    public final void k() {
        synchronized(this) {
                // Sets exactly 0x10, which all four masks in e() include.
                dirtyFlags = 0x10L;
        }
        p();
    }

}

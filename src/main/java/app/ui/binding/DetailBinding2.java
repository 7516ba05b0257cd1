/*
 * Concrete binding for the six-value text row. Each setter stores its value, ORs in one dirty bit
 * (1, 2, 4, 8, 16 or 32) and passes its variable id to d(). e() copies and clears the mask, then
 * writes each value whose bit, or the full-refresh bit 64 set by k(), is present. t() maps generic
 * variable ids to these setters. The constructor gets its views from m() as an array indexed by
 * slot.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;

public final class DetailBinding2 extends DetailBaseBinding {

    /**
     * Bits 1–32 each mark one value, and 64 marks a full refresh.
     */
    public long dirtyFlags;

    /**
     * Slots 7–11. With 12 requested from m(), indexes 0–11 are valid.
     */
    public static final SparseIntArray VIEW_INDEXES = (new SparseIntArray());

    static {
        VIEW_INDEXES.put(2131361892, 7);
        VIEW_INDEXES.put(2131363078, 8);
        VIEW_INDEXES.put(2131361888, 9);
        VIEW_INDEXES.put(2131362022, 10);
        VIEW_INDEXES.put(2131361965, 11);
    }

    @Override
    public final void e() {
        String extraText;
        String primaryText;
        String secondaryText;
        String tertiaryText;
        String quaternaryText;
        String actionText;
        long dirtyFlags;
        // The copy and the reset happen together under the lock, so a concurrent setter's bit
        // lands either in this copy or in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Values are read after the reset. A value set from here on raises its bit again and is
        // written on a later pass.
        primaryText = this.primaryText;
        secondaryText = this.secondaryText;
        tertiaryText = this.tertiaryText;
        quaternaryText = this.quaternaryText;
        actionText = this.actionText;
        extraText = this.extraText;
        // Every mask includes 64, so after the constructor's k() all six labels are written.
        // setTertiaryText alone gives mask 4, and only 68 & 4 is non-zero, so iconLabel is the
        // only label updated.
        if ((dirtyFlags & 65L) != 0L) {
            a_2.E(boldLabel, primaryText);
        }
        if ((66L & dirtyFlags) != 0L) {
            a_2.E(firstText, secondaryText);
        }
        if ((68L & dirtyFlags) != 0L) {
            a_2.E(iconLabel, tertiaryText);
        }
        if ((dirtyFlags & 72L) != 0L) {
            a_2.E(secondText, quaternaryText);
        }
        if ((80L & dirtyFlags) != 0L) {
            a_2.E(actionLabel, actionText);
        }
        if ((dirtyFlags & 96L) != 0L) {
            a_2.E(fourthText, extraText);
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
            // This replaces any pending single-value bits, since bit 64 already refreshes all six
            // labels.
            this.dirtyFlags = 64L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int sourceId, Object type) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String type) {
        // Six ids are accepted and any other id returns false. Each setter passes the same id to
        // d() that routes to it here.
        boolean acceptedVariable = true;
        if (20 == variableId) {
            setPrimaryText(type);
        } else if (117 == variableId) {
            setSecondaryText(type);
        } else if (6 == variableId) {
            setTertiaryText(type);
        } else if (119 == variableId) {
            setQuaternaryText(type);
        } else if (4 == variableId) {
            setActionText(type);
        } else if (8 == variableId) {
            setExtraText(type);
        } else {
            acceptedVariable = false;
        }
        return acceptedVariable;
    }

    @Override
    public final void setActionText(String actionText) {
        // Bit 16 and id 4 belong to actionText, which e() writes to actionLabel.
        this.actionText = actionText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 16L;
        }
        d(4);
        p();
    }

    @Override
    public final void setSecondaryText(String secondaryText) {
        // Bit 2 makes the next pass write this value to firstText.
        this.secondaryText = secondaryText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 2L;
        }
        d(117);
        p();
    }

    @Override
    public final void setTertiaryText(String tertiaryText) {
        this.tertiaryText = tertiaryText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 4L;
        }
        d(6);
        p();
    }

    @Override
    public final void setExtraText(String extraText) {
        this.extraText = extraText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 32L;
        }
        d(8);
        p();
    }

    @Override
    public final void setQuaternaryText(String quaternaryText) {
        this.quaternaryText = quaternaryText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 8L;
        }
        d(119);
        p();
    }

    @Override
    public final void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 1L;
        }
        d(20);
        p();
    }

    public DetailBinding2(View rootView) {
        // Java allows no statements before super(), so the view array is built in this call and
        // handed to the private constructor as an argument.
        this(rootView, m(rootView, 12, null, VIEW_INDEXES));
    }

    // Maps the layout's views once and hands them to the base binding.
    private DetailBinding2(View rootView, Object[] bindings) {
        // Slot mapping: 1 fourthText, 2 firstText, 3 actionLabel, 4 secondText, 5 iconLabel, 6
        // boldLabel, 11 focusOverlay. Slot 0 is the root ConstraintLayout.
        super(null, rootView, (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[1], (View) bindings[11], (MaterialTextView) bindings[6], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4]);
        // All bits are set first; k() below replaces the mask with 64 once s(rootView) has run.
        this.dirtyFlags = -1L;
        this.actionLabel.setTag(null);
        this.iconLabel.setTag(null);
        this.fourthText.setTag(null);
        this.boldLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        s(rootView);
        k();
    }
}

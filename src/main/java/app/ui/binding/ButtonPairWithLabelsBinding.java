/*
 * Concrete binding for the button pair layout that records each text change as a bit in dirtyFlags
 * and applies the pending texts in one pass. Each setter stores its string, sets its own bit and
 * calls d and p with its binding id. t routes a binding id to the matching setter. e takes and
 * clears the bits under the lock and passes only the changed texts, with their views, to a_2.E.
 * Bit 0x10, set by k, is part of every mask in e, so it pushes all four texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.d_2;
import de.oblefen.net.R;

public final class ButtonPairWithLabelsBinding extends ButtonPairBinding {
    public static final SparseIntArray viewIds;

    /**
     * Bits are 0x1 label1Text, 0x2 label2Text, 0x4 secondaryText, 0x8 primaryText and 0x10 the
     * full refresh from k(). This class reads and writes them only inside synchronized (this).
     */
    public long dirtyFlags;

    public ButtonPairWithLabelsBinding(final View view, final ConstraintLayout constraintLayout, final d_2 bindingComponent, final MaterialButton materialButton, final MaterialButton materialButton2, final MaterialTextView materialTextView, final MaterialTextView materialTextView2) {
        super(view, constraintLayout, bindingComponent, materialButton, materialButton2, materialTextView, materialTextView2);
    }

    @Override
    public final void e() {
        long flags;
        // Snapshot and clear happen in one locked step. A setter running meanwhile sets its bit on
        // the cleared value, so it is picked up by the next pass rather than lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final String label1Text = this.label1Text;
        final String label2Text = this.label2Text;
        final String secondaryText = this.secondaryText;
        final String primaryText = this.primaryText;
        // 0x18 is 0x10 | 0x8, so the primary text is applied after setPrimaryText or after k().
        // For example, flags 0x4 from setSecondaryText alone skips this branch.
        if ((0x18 & flags) != 0) {
            a_2.E(primaryButton, primaryText);
        }

        // 20 is 0x10 | 0x4: the secondary bit or the full refresh.
        if ((20 & flags) != 0) {
            a_2.E(secondaryButton, secondaryText);
        }

        // 17 is 0x10 | 0x1: the label1Text bit or the full refresh.
        if ((17 & flags) != 0) {
            a_2.E(label1View, label1Text);
        }

        // 18 is 0x10 | 0x2: the label2Text bit or the full refresh.
        if ((18 & flags) != 0) {
            a_2.E(label2View, label2Text);
        }
    }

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
    public final void k() {
        synchronized (this) {
            // This assigns 16 rather than ORing it, so pending single-field bits are replaced.
            // That loses nothing, because 0x10 alone already covers all four views in e.
            dirtyFlags = 16;
        }
        p();
    }

    @Override
    public final boolean n(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean t(final int n, final String o) {
        boolean b = true;
        // Unknown ids return false without touching any text. A known id goes to its setter, which
        // also marks the bit and calls d and p.
        switch (n) {
            case 114: {
                setLabel1Text(o);
                break;
            }
            case 116: {
                setLabel2Text(o);
                break;
            }
            case 97: {
                setSecondaryText(o);
                break;
            }
            case 2: {
                setPrimaryText(o);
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
    public final void setPrimaryText(final String primaryText) {
        // The field is written before the bit is set under the lock, so an e() that takes the lock
        // afterwards and sees the bit also reads the new text.
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        this.d(2);
        this.p();
    }

    @Override
    public final void setSecondaryText(final String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        this.d(97);
        this.p();
    }

    @Override
    public final void setLabel1Text(final String label1Text) {
        this.label1Text = label1Text;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.d(114);
        this.p();
    }

    @Override
    public final void setLabel2Text(final String label2Text) {
        this.label2Text = label2Text;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        this.d(116);
        this.p();
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.guide, 5);
    }
}

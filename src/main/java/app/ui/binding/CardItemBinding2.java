/*
 * Pushes two strings into the primary and secondary text views of a CardRowBinding card. The
 * setters store the text, set a bit in dirtyFlags and call d and p. e() takes and clears those
 * bits and writes only the views they name. The constructor neither clears tags nor calls k(), so
 * dirtyFlags stays 0 and i() reports nothing pending until a setter or k() runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

public final class CardItemBinding2 extends CardRowBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 is primaryText, 2 is secondaryText and 4 rewrites both views; there is no initializer,
     * so it starts at 0.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.tv_card_third, 3);
        viewIdMap.put(R.id.tv_card_one, 4);
        viewIdMap.put(R.id.tv_card_two, 5);
        viewIdMap.put(R.id.card, 6);
    }

    @Override
    public final void e() {
        long j;
        synchronized (this) {
            long j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
            j = j2;
        }
        String str = this.primaryText;
        String str2 = this.secondaryText;
        // With flags 4 after k(), both 4 & 6 and 4 & 5 are nonzero, so both views are rewritten.
        // With flags 2 only the secondary view is.
        long j3 = j & 5;
        if ((j & 6) != 0) {
            a.a_2.E(this.secondaryTextView, str2);
        }
        if (j3 != 0) {
            a.a_2.E(this.primaryTextView, str);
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
            this.dirtyFlags = 4;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Id 55 sets the primary text and 36 the secondary. Other ids return false; each setter
        // passes d the same id t() uses for it.
        if (55 == i) {
            setPrimaryText(str);
            return true;
        } else if (36 != i) {
            return false;
        } else {
            setSecondaryText(str);
            return true;
        }
    }

    @Override
    public final void setSecondaryText(String str) {
        this.secondaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        d(36);
        p();
    }

    @Override
    public final void setPrimaryText(String str) {
        this.primaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(55);
        p();
    }

    public CardItemBinding2(c0.d_2 bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2) {
        super(bindingComponent, view, constraintLayout, constraintLayout2, materialTextView, materialTextView2, materialCardView, imageView, imageView2);
    }
}

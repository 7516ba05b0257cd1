/*
 * Binds two strings to two text views of a card layout and tracks which one changed with bits in
 * dirtyFlags. t() stores a string in TextPairBinding3's primaryText or secondaryText and sets that
 * string's bit. e() later copies and clears the bits, then writes only the views whose own bit, or
 * the all-views bit 0x4, is set. The constructor collects the views from the root through c0.o_2.m
 * and ends with k(), so the first pass writes both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTextBinding3 extends TextPairBinding3 {
    /**
     * Maps view ids to slots 3 to 10; slots 0 to 2 hold the root and the two bound text views,
     * which do not appear in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362906, 3);
        sViewsWithIds.put(2131362904, 4);
        sViewsWithIds.put(2131362905, 5);
        sViewsWithIds.put(2131362901, 6);
        sViewsWithIds.put(2131363089, 7);
        sViewsWithIds.put(2131362386, 8);
        sViewsWithIds.put(2131362688, 9);
        sViewsWithIds.put(2131362625, 10);
    }
    /**
     * The -1 initializer is replaced by 0x4 when the constructor calls k().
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
        // Variable 81 is the primary text and uses bit 0x1.
        if (81 == variableId) {
            this.primaryText = variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            d(81);
            p();
            return true;
        }
        // Variable 36 is the secondary text and uses bit 0x2; any other id returns false and
        // changes nothing.
        if (36 == variableId) {
            this.secondaryText = variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            d(36);
            p();
            return true;
        }
        return false;
    }

    public CardTextBinding3(View view) {
        // 11 is the number of element slots, indexes 0 to 10.
        this(view, c0.o_2.m(view, 11, null, sViewsWithIds));
    }
    private CardTextBinding3(View view, Object[] elements) {
        // Slot 2 becomes primaryView and slot 1 becomes secondaryView, following
        // TextPairBinding3's parameter order.
        super(null, view, (MaterialTextView) elements[2]
            , (MaterialTextView) elements[1]
            );
        // Unused views are still cast so their types are checked.
        MaterialCardView materialCardView = (MaterialCardView) elements[8];
        TextView textView = (TextView) elements[10];
        ImageView imageView = (ImageView) elements[9];
        Object include4 = elements[6];
        // The included views in slots 3 to 6 may be absent, so each one goes to
        // ViewAccessibility.bind only when it is non-null.
        if (include4 != null) {
            ViewAccessibility.bind((View) include4);
        }
        Object include2 = elements[4];
        if (include2 != null) {
            ViewAccessibility.bind((View) include2);
        }
        Object include3 = elements[5];
        if (include3 != null) {
            ViewAccessibility.bind((View) include3);
        }
        Object include1 = elements[3];
        if (include1 != null) {
            ViewAccessibility.bind((View) include1);
        }
        MaterialTextView materialTextView4 = (MaterialTextView) elements[7];

        // The tags of the root and of the two bound views are cleared before s(view) runs.
        this.primaryView.setTag(null);
        ((ConstraintLayout) elements[0]).setTag(null);
        this.secondaryView.setTag(null);
        s(view);
        k();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        // The flags are copied and cleared inside the lock, so a t() call running at the same time
        // either lands before the copy or leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String realValue = primaryText;
        String realValue0 = secondaryText;
            // Each mask pairs a field bit with 0x4. After t(81) alone, dirtyFlags is 0x1: 0x1 &
            // 0x5 is nonzero and 0x1 & 0x6 is zero, so only primaryView is written.
            long dirtyFlagsPrimary = dirtyFlags & 0x5L;
            long dirtyFlagsSecondary = dirtyFlags & 0x6L;

        if ((dirtyFlagsSecondary) != 0) {
            a.a_2.E(this.secondaryView, realValue0);
        }
        if ((dirtyFlagsPrimary) != 0) {
            a.a_2.E(this.primaryView, realValue);
        }
    }
    @Override
    public final void k() {
        synchronized(this) {
                // Overwrites all bits with 0x4, which both masks in e() include, then calls p().
                dirtyFlags = 0x4L;
        }
        p();
    }

}

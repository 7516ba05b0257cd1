/*
 * Binds a title string and a subtitle string onto the two text views inherited from
 * CardItemBindingBase. Each setter stores its value, ORs its own bit into pendingFlags (1 for
 * title, 2 for subtitle), passes its id to d and calls p. e() then takes and clears those bits
 * under the lock and writes only the views whose bits were set. k() sets bit 4, which is in both
 * masks, so the next e() writes both views, and t maps ids 55 and 36 onto the two setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.d_2;

public final class CardItemBinding3 extends CardItemBindingBase {
    public static final SparseIntArray sViewIds;
    /**
     * Dirty bits are 1 for title, 2 for subtitle and 4 for a full rebind; every read and write of
     * this field in this class happens inside synchronized (this).
     */
    public long pendingFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362386, 3);
        sViewIds.put(2131362688, 4);
    }

    public CardItemBinding3(d_2 bindingComponent, View view, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialCardView materialCardView, ImageView imageView) {
        super(bindingComponent, view, constraintLayout, materialTextView, materialTextView2, materialCardView, imageView);
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a bit that a setter raises during e() is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        String title = this.title;
        String mText = this.subtitle;
        // Worked example: after setTitle alone the flags are 1, so 1 & 5 is nonzero and 1 & 6 is
        // zero, and only titleView is written.
        long titleFlags = dirtyFlags & 5;
        // Mask 6 (subtitle or full rebind) writes subtitle into subtitleView. Mask 5 (title or full
        // rebind) writes title into titleView.
        if ((dirtyFlags & 6) != 0) {
            a_2.E(this.subtitleView, mText);
        }
        if (titleFlags != 0) {
            a_2.E(this.titleView, title);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // This is a plain assignment, not an OR: bit 4 alone is enough, because both masks in
            // e() include it.
            this.pendingFlags = 4;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Any other id returns false and leaves both values untouched; a null str is passed on to
        // the setter unchanged.
        if (55 == i) {
            setTitle(str);
        } else if (36 == i) {
            setSubtitle(str);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        d(36);
        p();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        d(55);
        p();
    }
}

/*
 * Implements ImageTextsBinding's three setters with one bit each in dirtyFlags. When e() runs, it
 * writes the changed strings to the title, subtitle and amount views. The setters and t() only
 * record changes and call d() and p(); the views change only in e(), which copies and clears the
 * bits first. The constructor takes its views ready-made rather than looking them up.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

public final class ImageThreeTextBinding extends ImageTextsBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362386, 4);
        sViewsWithIds.put(2131362438, 5);
        sViewsWithIds.put(2131362169, 6);
    }
    /**
     * Has no initializer, and the constructor does not call k(), so it stays 0, and i() reports
     * false, until a setter or k() sets a bit.
     */
    public long dirtyFlags;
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
        // Variable 114 is the subtitle, 121 the amount and 36 the title; other ids return false.
        if (114 == variableId) {
            {
                setSubtitle(variable);
            }
        }
        else if (121 == variableId) {
            {
                setAmount(variable);
            }
        }
        else if (36 == variableId) {
            {
                setTitle(variable);
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        // Bit 0x1 marks the subtitle; the amount and title setters use 0x2 and 0x4.
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(114);
        p();
    }
    @Override
    public final void setAmount(String Amount) {
        this.amount = Amount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        d(121);
        p();
    }
    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        d(36);
        p();
    }
    public ImageThreeTextBinding(c0.d_2 bindingComponent,
        View view, ImageView oIconView,
         MaterialTextView oTitleView,
        MaterialTextView oSubtitleView,
        MaterialTextView oAmountView) {
        super(bindingComponent, view, oIconView, oTitleView, oSubtitleView, oAmountView);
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
        String realValue = subtitle;
        String realValue0 = amount;
        String realValue1 = title;
            // Each mask adds the all-views bit 0x8. After setAmount alone, dirtyFlags is 0x2, and
            // only 0x2 & 0xa is nonzero, so only amountView is written.
            long dirtyFlagsSubtitle = dirtyFlags & 0x9L;
            long dirtyFlagsAmount = dirtyFlags & 0xaL;
            long dirtyFlagsTitle = dirtyFlags & 0xcL;

                // Views are written in the order title, subtitle, amount, each from the value
                // copied above rather than the live field.
                if ((dirtyFlagsTitle) != 0) {
                    a.a_2.E(this.titleView, realValue1);
                }
                if ((dirtyFlagsSubtitle) != 0) {
                    a.a_2.E(this.subtitleView, realValue);
                }
                if ((dirtyFlagsAmount) != 0) {
                    a.a_2.E(this.amountView, realValue0);
                }
    }
    @Override
    public final void k() {
        synchronized(this) {
                // 0x8 appears in all three masks, so the next e() writes every view.
                dirtyFlags = 0x8L;
        }
        p();
    }

}

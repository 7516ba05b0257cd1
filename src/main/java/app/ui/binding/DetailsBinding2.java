/*
 * Binds six string variables and an included header layout onto the text views of a list item.
 * Each setter stores its value, sets its own bit in dirtyFlags and calls d and p. e() copies and
 * clears the flags under the lock, rewrites only the views whose bit or the full-refresh bit 0x100
 * is set, and then calls f() on the included binding. k() and i() also reach into that included
 * binding, so a full refresh or pending change there covers both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

public final class DetailsBinding2 extends AbstractListItemBinding {

    /**
     * Sized for the same fifteen slots as the view split. Slot 7 is given the layout tagged
     * "layout_list_header", which the constructor casts to ListItemBindingBase.
     */
    public static final V2.A_2 includes;

    static {
        includes = new V2.A_2(15);
        String[] tags = {"layout_list_header"};
        includes.E(0, new int[]{7}, new int[]{2131558628}, tags);
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362325, 8);
        VIEW_IDS.put(2131361940, 9);
        VIEW_IDS.put(2131362214, 10);
        VIEW_IDS.put(2131362101, 11);
        VIEW_IDS.put(2131362278, 12);
        VIEW_IDS.put(2131361939, 13);
        VIEW_IDS.put(2131362169, 14);
    }

    /**
     * -1 marks every bit pending until the constructor's k() replaces it with 0x100.
     */
    public long dirtyFlags = -1L;

    public DetailsBinding2(View view) {
        this(view,
                c0.o_2.m(view, 15, includes, VIEW_IDS));
    }

    private DetailsBinding2(View view, Object[] objArray) {
        super(null, view, (MaterialTextView) objArray[6], (ImageView) objArray[11], (MaterialTextView) objArray[5], (View) objArray[14], (ImageView) objArray[10], (LinearLayout) objArray[12], (Group) objArray[8], (ListItemBindingBase) objArray[7], (MaterialTextView) objArray[2], (MaterialTextView) objArray[4], (MaterialTextView) objArray[1], (MaterialTextView) objArray[3]);
        Barrier barrier = (Barrier) objArray[13];
        Barrier barrier2 = (Barrier) objArray[9];
        titleView.setTag(null);
        subtitleView.setTag(null);
        c0.o_2 included = checkBox;
        if (included != null) {
            included.j = this;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArray[0];
        constraintLayout.setTag(null);
        statusView.setTag(null);
        captionView.setTag(null);
        noteView.setTag(null);
        hintView.setTag(null);
        s(view);
        k();
    }

    @Override
    public void e() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String mHint = hint;
        String mCaption = caption;
        String mStatus = status;
        String mHeader = header;
        String mSubtitle = subtitle;
        String mNote = note;
        // The header mask is its own bit 0x20 plus the full-refresh bit 0x100. After setHeader
        // alone the flags are 0x20; after k() alone they are 0x100. Either way this branch
        // recomputes the color.
        long mMask288 = 0x120L & mDirtyFlags;
        int mHeaderColor = 0;
        if (mMask288 != 0L) {
            boolean mHeaderHasDash = false;
            if (mHeader != null)
                mHeaderHasDash = mHeader.contains("-");
            if (mMask288 != 0L) {
                mDirtyFlags |= mHeaderHasDash ? 1024L : 512L;
            }
            // a header containing "-" is drawn in the alternate color
            int colorRes = mHeaderHasDash ? 2131100627 : 2131099863;
            // For "A-B" the first color constant is chosen. For "AB", or for a null header
            // (treated as having no dash), the second one is chosen. The chosen id goes to
            // c0.o_2.h together with titleView.
            mHeaderColor = c0.o_2.h(colorRes, titleView);
        }
        long mMask320 = 0x140L & mDirtyFlags;
        long mMask384 = 0x180L & mDirtyFlags;
        // Text and color are set in the same branch, so a header change never updates one without
        // the other.
        if ((0x120L & mDirtyFlags) != 0L) {
            a.a_2.E(this.titleView, mHeader);
            this.titleView.setTextColor(mHeaderColor);
        }
        // Every other view follows the same rule with its own bit joined to 0x100: subtitle 0x40,
        // status 0x10, caption 0x08, note 0x80 and hint 0x04.
        if (mMask320 != 0L) {
            a.a_2.E(this.subtitleView, mSubtitle);
        }
        if ((0x110L & mDirtyFlags) != 0L) {
            a.a_2.E(this.statusView, mStatus);
        }
        if ((0x108L & mDirtyFlags) != 0L) {
            a.a_2.E(this.captionView, mCaption);
        }
        if (mMask384 != 0L) {
            a.a_2.E(this.noteView, mNote);
        }
        if ((0x104L & mDirtyFlags) != 0L) {
            a.a_2.E(this.hintView, mHint);
        }
        // Called unconditionally after this binding's own views, whichever bits were set.
        checkBox.f();
    }

    @Override
    public void k() {
        synchronized (this) {
            // 0x100 is the bit every mask in e() includes, so this forces all six views and the
            // header color to be rewritten. The included binding is reset as well.
            dirtyFlags = 256L;
        }
        checkBox.k();
        p();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The item still reports pending work when only the included binding has changes.
        if (checkBox.i()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean n(int localFieldId, int fieldId, Object object) {
        // Only field 0 of included slot 0 is handled: it sets bit 1 and returns true. Any other
        // pair returns false.
        if (localFieldId == 0) {
            ListItemBindingBase included = (ListItemBindingBase) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean t(int variableId, String variable) {
        // Id 51 is accepted and ignored. Any id not listed returns false, so the caller can tell
        // it was not taken.
        boolean variableSet = true;
        if (51 == variableId) {
            // accepted without storing anything
        } else if (126 == variableId) {
            setHint(variable);
        } else if (88 == variableId) {
            setCaption(variable);
        } else if (79 == variableId) {
            setStatus(variable);
        } else if (1 == variableId) {
            setHeader(variable);
        } else if (36 == variableId) {
            setSubtitle(variable);
        } else if (90 == variableId) {
            setNote(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(String status) {
        // Each setter stores the field before setting its bit under the lock, so by the time e()
        // finds the bit, the new value is already in place.
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        d(79);
        p();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        d(126);
        p();
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        d(88);
        p();
    }

    @Override
    public void setNote(String note) {
        this.note = note;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        d(90);
        p();
    }

    @Override
    public void setHeader(String header) {
        this.header = header;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        d(1);
        p();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        d(36);
        p();
    }
}

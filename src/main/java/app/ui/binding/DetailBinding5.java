/*
 * Binds a row of four texts. Each setter stores a string in an InfoRowBinding field, sets its own
 * bit in dirtyFlags and calls d and p. Later, e() passes only the changed strings, with their text
 * views, to a_2.E. Bit 16, set by k(), is part of every mask in e(), so the first pass after
 * construction writes all four views. t() routes a numeric variable id to the setter that passes
 * the same number to d.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import a.a_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public final class DetailBinding5 extends InfoRowBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362896, 5);
        VIEW_IDS.put(2131361943, 6);
        VIEW_IDS.put(2131362106, 7);
        VIEW_IDS.put(2131362109, 8);
        VIEW_IDS.put(2131362897, 9);
        VIEW_IDS.put(2131362898, 10);
    }

    public DetailBinding5(View root) {
        this(root, o_2.m(root, 11, null, VIEW_IDS));
    }

    /**
     * Slot 2 becomes titleView, 4 subtitleView, 3 valueView and 1 footerView; slots 5, 9 and 10
     * hold the divider and the two icon views, and slot 0 is the root layout.
     */
    private DetailBinding5(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (View) bindings[5], (View) bindings[9], (View) bindings[10]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.footerView.setTag(null);
        s(root);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a setter running during this
            // pass is either seen now or leaves its bit set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.primaryText;
        String str2 = this.secondaryText;
        String str3 = this.tertiaryText;
        String str4 = this.valueText;
        // Each mask pairs one setter bit with bit 16: 17 is setLabel (1), 18 setPrimaryText (2),
        // 20 setSecondaryText (4) and 24 setTertiaryText (8). For example, after only
        // setLabel("a") dirty is 1, so only 1 & 17 is non-zero and only footerView is written.
        long labelDirty = 17L & dirtyFlags;
        long valueDirty = 20L & dirtyFlags;
        long tertiaryDirty = dirtyFlags & 24L;
        if ((18L & dirtyFlags) != 0L) {
            a_2.E(this.titleView, str2);
        }
        if (tertiaryDirty != 0L) {
            a_2.E(this.subtitleView, str3);
        }
        if (valueDirty != 0L) {
            a_2.E(this.valueView, str4);
        }
        if (labelDirty != 0L) {
            a_2.E(this.footerView, str);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setPrimaryText(String str) {
        // The string goes into secondaryText, which e() writes to titleView under mask 18.
        this.secondaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        d(17);
        p();
    }

    @Override
    public final void setSecondaryText(String str) {
        this.valueText = str;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        d(33);
        p();
    }

    @Override
    public final void setTertiaryText(String str) {
        this.tertiaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        d(34);
        p();
    }

    @Override
    public final void setLabel(String str) {
        this.primaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        d(95);
        p();
    }

    @Override
    public final boolean t(int i, String value) {
        if (95 == i) {
            setLabel(value);
            return true;
        } else if (17 == i) {
            setPrimaryText(value);
            return true;
        } else if (33 == i) {
            setSecondaryText(value);
            return true;
        } else if (34 != i) {
            return false;
        } else {
            setTertiaryText(value);
            return true;
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}

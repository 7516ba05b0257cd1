/*
 * Binds one text value to a label. setText stores the string, sets bit 1 of the pending mask and
 * calls d(116) and p(), while k() sets bit 4 for a full refresh. e() takes and clears the mask
 * under the lock and passes the label and text to a_2.E when bit 1 or bit 4 is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.d_2;
import c0.o_2;

public final class QuoteCardBinding extends o_2 {
    public static final int LOCAL_ID = 0;
    public final ConstraintLayout container;
    public final MaterialTextView label;
    public String text;
    public long dirtyFlags;

    public QuoteCardBinding(d_2 bindingComponent, View view, ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        super(LOCAL_ID, view, bindingComponent);
        this.container = constraintLayout;
        this.label = materialTextView;
    }

    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(116);
        p();
    }

    @Override // c0.o_2
    public final void e() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.text;
        // Example: after setText the mask is 1 and 1 & 5 is 1; after k() it is 4 and 4 & 5 is 4.
        // Either way the label is written, and a zero mask skips it.
        if ((j & 5) != 0) {
            a_2.E(this.label, str);
        }
    }

    @Override // c0.o_2
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // c0.o_2
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override // c0.o_2
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        p();
    }

    @Override // c0.o_2
    public final boolean t(int i, String str) {
        // Id 58 returns true but its value is dropped; any id other than 116 and 58 returns false.
        if (116 == i) {
            setText(str);
            return true;
        } else if (58 != i) {
            return false;
        } else {
            return true;
        }
    }
}

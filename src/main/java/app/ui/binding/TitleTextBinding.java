/*
 * Shows one string, the base field text, in a MaterialTextView. setText stores it, sets bit 1 and
 * calls d and p. e() takes and clears the bits and rewrites the view when bit 1, or the refresh
 * bit 2 from k(), is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

public final class TitleTextBinding extends AbstractTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public final MaterialTextView titleView;

    static {
        // border pairs with index 2, which the constructor reads as the View it passes to
        // AbstractTextBinding.
        viewIdMap.put(R.id.border, 2);
    }

    public TitleTextBinding(View view) {
        this(view, c0.o_2.m(view, 3, null, viewIdMap));
    }

    private TitleTextBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 has no id entry in viewIdMap; it is cast to MaterialTextView and its tag cleared.
        this.titleView = (MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void e() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.text;
        // Mask 3 covers both bits, so either a new text (flags 1) or a k() refresh (flags 2)
        // rewrites titleView, and an idle pass with flags 0 leaves it alone.
        if ((j & 3) != 0) {
            a.a_2.E(this.titleView, str);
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
            this.dirtyFlags = 2;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Only id 79 is handled, and setText passes d the same 79; any other id returns false.
        if (79 != i) {
            return false;
        }
        setText(str);
        return true;
    }

    @Override
    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(79);
        p();
    }
}

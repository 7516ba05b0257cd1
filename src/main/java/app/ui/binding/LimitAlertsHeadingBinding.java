/*
 * Shows one string in the heading text view of the limit alerts list. setText stores the string,
 * raises bit 1 under the lock, then calls d(116) and p(). t() routes variable id 116 to setText,
 * and k() raises bit 2 instead. e() takes and zeroes the flags in one locked step and writes the
 * text when either bit was set. The flags start at -1, so every bit is raised before the first
 * e().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import de.oblefen.net.R;

/**
 * Binds the heading text of the limit alerts list (layout_limit_alerts_heading). Bit 1 is the text,
 * bit 2 a full rebind.
 */
public final class LimitAlertsHeadingBinding extends c0.o_2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final MaterialTextView titleText;
    protected String mText;
    public long mDirtyFlags = -1L;

    static {
        // Only the divider is registered, under slot 2; the title view comes in through the
        // constructor.
        viewIds.put(R.id.limit_alerts_heading_divider, 2);
    }

    public LimitAlertsHeadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialTextView titleText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
    }

    public static LimitAlertsHeadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_limit_alerts_heading, parent, attachToParent);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        d(116);
        p();
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 covers both bits: flags 2 after k(), or -1 at start, still rewrite the text,
        // while 0 skips it.
        if ((flags & 3L) != 0L) {
            a_2.E(this.titleText, mText);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending text bit from setText is replaced by 2, which
            // mask 3 still covers.
            mDirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String value) {
        if (116 == variableId) {
            setText(value);
            return true;
        }
        return false;
    }
}

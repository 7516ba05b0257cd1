/*
 * Binding with two bound texts, firstText and secondText, held in fields inherited from
 * TwoTextBindingBase and written to firstView and secondView. The setters set bit 0x1 or 0x2 and
 * call d and p with ids 10 and 36, and t routes those ids back to the setters. e() takes and
 * clears the bits and applies only the changed text, while k() sets bit 0x4, which makes e() apply
 * both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.d_2;
import de.oblefen.net.R;

public final class TwoTextBinding extends TwoTextBindingBase {
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    public TwoTextBinding(final d_2 bindingComponent, final View view, final MaterialTextView textView, final MaterialTextView textView2) {
        super(bindingComponent, view, textView, textView2);
    }

    @Override
    public final void e() {
        long flags;
        // Snapshot and clear happen under the lock, so a setter running during the pass keeps its
        // bit for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final String text = firstText;
        final String secondary = secondText;
        // 6 is 0x4 | 0x2: secondText's bit or the full refresh. For example, flags 0x1 from
        // setFirstText skip this branch and pass the mask-5 check below.
        if ((6 & flags) != 0) {
            a_2.E(this.secondView, secondary);
        }

        if ((5 & flags) != 0) {
            a_2.E(this.firstView, text);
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
            // Bit 0x4 is in both masks of e(), so the next pass writes both views.
            dirtyFlags = 4;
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
        // Any id other than 10 or 36 returns false and stores nothing.
        switch (n) {
            case 10: {
                setFirstText(o);
                break;
            }
            case 36: {
                setSecondText(o);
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
    public final void setFirstText(final String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.d(10);
        this.p();
    }

    @Override
    public final void setSecondText(final String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        this.d(36);
        this.p();
    }

    static {
        viewIds = new SparseIntArray();
        TwoTextBinding.viewIds.put(R.id.middletext, 3);
        TwoTextBinding.viewIds.put(R.id.bottomtext, 4);
    }

    /** Inflates layout_limit_alerts_item. */
    public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558624, parent, attachToParent);
    }
}

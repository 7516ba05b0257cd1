/*
 * TextBinding subclass with no bindable variables, so it never writes to titleView. k() sets the
 * dirty flag to 1 and calls p(), e() only clears the flag, and i() reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public final class TitleBinding2 extends TextBinding {
    /**
     * Holds one view id at slot 1; no method here reads it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131361871, 1);
    }

    public TitleBinding2(c0.d_2 bindingcomponent, View view, MaterialTextView materialtextview) {
        super(bindingcomponent, view, materialtextview);
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int i, int j, Object obj) {
        // Returns false for every child change report.
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Returns true for any id without storing a value.
        return true;
    }
}

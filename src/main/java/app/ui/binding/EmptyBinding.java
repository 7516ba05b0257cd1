/*
 * Binding with no views or variables of its own. The constructor passes its arguments straight to
 * o_2, e() only clears the flag, and k() sets flag 1 before calling p().
 */
package app.ui.binding;

import android.view.View;

import c0.o_2;

public final class EmptyBinding extends o_2 {
    public static final int DEFAULT_ID = 0;

    public long dirtyFlags;

    public EmptyBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean t(final int n, final String o) {
        // Reports every binding id as handled, although nothing is stored.
        return true;
    }
}

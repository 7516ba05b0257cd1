/*
 * Binding that only holds a NestedWebView passed to the constructor. It binds no variables, so e()
 * just clears dirtyFlags, k() sets 1 and calls p(), and t() accepts any id.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;
import de.oblefen.net.ui.NestedWebView;

public final class NestedWebBinding extends o_2 {
    public static final int DEFAULT_ID = 0;

    public long dirtyFlags;
    public final NestedWebView webView;

    public NestedWebBinding(final d_2 bindingComponent, final View view2, final NestedWebView webView) {
        super(0, view2, bindingComponent);
        this.webView = webView;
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
        // Reports success for every id while storing nothing.
        return true;
    }
}

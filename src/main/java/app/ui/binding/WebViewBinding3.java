/*
 * Holds one NestedWebView and binds no values. The only state is a pending bit that k() sets and
 * e() clears.
 */
package app.ui.binding;

import android.view.View;

import de.oblefen.net.ui.NestedWebView;

public final class WebViewBinding3 extends c0.o_2 {

    public static final int defaultIndex;

    public final NestedWebView webView;
    /**
     * Starts at 0 because the constructor does not call k(), so i() is false until k() runs.
     */
    public long dirtyFlags;

    static {
        defaultIndex = 0;
    }

    public WebViewBinding3(c0.d_2 bindingComponent, View view, NestedWebView webView) {
        super(0, view, bindingComponent);
        this.webView = webView;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Every id is accepted and the string is ignored.
        return true;
    }
}

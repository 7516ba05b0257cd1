/*
 * Binding for a web screen that passes a SwipeRefreshLayout and a WebView to SwipeWebBinding and
 * binds no values. Its only state is one pending bit: k() sets it to 1 and calls p, e() clears it,
 * i() reports it, and t returns true for any id without storing anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.d_2;

public final class WebScreenBinding extends SwipeWebBinding {
    public static final SparseIntArray sViewIds;
    /**
     * In this class's code the field holds only 0 or 1: k() assigns 1 and e() resets it.
     */
    public long pendingFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363195, 1);
    }

    public WebScreenBinding(d_2 bindingComponent, View view, SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
        super(bindingComponent, view, swipeRefreshLayout, webView);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }
}

/*
 * SwipeWebBinding subclass that binds no variables to its SwipeRefreshLayout and WebView. It only
 * tracks whether a pass is pending, through one dirty flag that k() sets and e() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WebViewBinding2 extends SwipeWebBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The single view id is paired with slot 1; nothing in this class reads the map.
        viewIds.put(2131363236, 1);
    }

    public WebViewBinding2(c0.d_2 bindingcomponent, View view, SwipeRefreshLayout swiperefreshlayout, WebView webview) {
        // Both views go to SwipeWebBinding unchanged.
        super(bindingcomponent, view, swiperefreshlayout, webview);
    }

    @Override
    public final void e() {
        // The update pass writes nothing to the WebView; it clears the flag under the same lock
        // that k() uses.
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
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Every id is accepted and nothing is stored.
        return true;
    }
}

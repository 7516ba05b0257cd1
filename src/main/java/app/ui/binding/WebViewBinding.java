/*
 * Binding for a swipe-refresh layout holding a NestedWebView, both handed to
 * SwipeRefreshWebViewBinding. It binds no variables, so e() only clears dirtyFlags, k() sets 1 and
 * calls p(), and t() reports every id as handled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.d_2;
import de.oblefen.net.R;
import de.oblefen.net.ui.NestedWebView;

public final class WebViewBinding extends SwipeRefreshWebViewBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    public WebViewBinding(final d_2 bindingComponent, final View view, final SwipeRefreshLayout swipeRefreshLayout, final NestedWebView nestedWebView) {
        super(bindingComponent, view, swipeRefreshLayout, nestedWebView);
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
        // Returns true for any id without storing anything.
        return true;
    }

    static {
        viewIds = new SparseIntArray();
        WebViewBinding.viewIds.put(R.id.web_view, 1);
    }

    /** Inflates or binds fragment_web_view. */
    public static WebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout into parent, attaching it only when attachToParent
        // is true, and returns the binding for that layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558552, parent, attachToParent);
    }
}

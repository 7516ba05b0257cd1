package app.ui.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.oblefen.net.ui.NestedWebView;

/** Base of the web-view binding (fragment_web_view): a refresh layout around a nested web view. */
public abstract class SwipeRefreshWebViewBinding extends c0.o_2 {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedWebView webView;

    protected SwipeRefreshWebViewBinding(c0.d_2 component, View root, SwipeRefreshLayout swipeRefreshLayout, NestedWebView webView) {
        super(0, root, component);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }
}

package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base holding the swipe-refresh container and its web view; both are final and assigned once by
 * the constructor.
 */
public abstract class SwipeWebBinding extends c0.o_2 {
    public final SwipeRefreshLayout swipeRefresh;

    public final WebView webView;

    /**
     * @param DataBindingComponent The DataBindingComponent to be used by data binding.
     * @param view The root View.
     */
    public SwipeWebBinding(c0.d_2 DataBindingComponent,
            View view,
            SwipeRefreshLayout swipeRefresh,
            WebView webView) {
        super(0, view, DataBindingComponent);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}

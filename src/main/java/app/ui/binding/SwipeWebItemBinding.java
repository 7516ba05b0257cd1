/*
 * Holds a swipe-refresh layout and a web view passed in by the caller, and binds no data. Its one
 * flag is set to 1 by k(), tested by i() and cleared by e(), each under the binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeWebItemBinding extends SwipeWebBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363235, 1);
    }

    /**
     * Left at 0 because the constructor does not call k(), so nothing is pending until k() runs.
     */
    public long dirtyFlags;

    public SwipeWebItemBinding(c0.d_2 bindingComponent,
            View root,
            SwipeRefreshLayout swipeRefreshLayout,
            WebView webView) {
        super(bindingComponent, root, swipeRefreshLayout, webView);
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean t(int variableId, String variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

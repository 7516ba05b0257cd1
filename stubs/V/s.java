// androidx.core.view.NestedScrollingChildHelper under the name V.s and the short member names that NestedWebView calls.
package V;

import android.view.View;

import androidx.core.view.NestedScrollingChildHelper;

public class s extends NestedScrollingChildHelper {
    /** isNestedScrollingEnabled, kept in step by g(). */
    public boolean d;

    public s(View view) {
        super(view);
    }

    public boolean a(float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean b(float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    public boolean c(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    public boolean d(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (consumed == null) {
            return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
        }
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
        // Always true here, even with no nested-scrolling parent, where the library's internal
        // dispatch gives false.
        return true;
    }

    public boolean f(int type) {
        return hasNestedScrollingParent(type);
    }

    public void g(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        d = enabled;
    }

    public boolean h(int axes, int type) {
        return startNestedScroll(axes, type);
    }

    public void i(int type) {
        stopNestedScroll(type);
    }
}

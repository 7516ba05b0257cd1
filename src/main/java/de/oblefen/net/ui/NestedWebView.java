/*
 * WebView that takes part in nested scrolling as the scrolling child: the nested-scroll methods it
 * overrides are forwarded to childHelper, and onTouchEvent drives them from touch input. A copy of
 * each touch event is shifted by nestedYOffset, the window offset gathered during the current
 * gesture, so the WebView sees coordinates that stay steady while a parent moves it. Down resets
 * that offset and starts a vertical nested scroll, move offers the drag to the parent before and
 * after the WebView scrolls, and up or cancel stop the nested scroll.
 */
package de.oblefen.net.ui;

import V.r_2;
import V.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedWebView extends WebView implements r_2 {
    /**
     * Receives every nested-scroll call this view makes.
     */
    public final s childHelper;
    /**
     * Unshifted Y of the last down or move, minus any window shift applied during that move; each
     * move's drag distance is measured from it.
     */
    public int lastMotionY;
    /**
     * Sum of offset[1] values gathered during the current gesture, added to each event copy's Y.
     */
    public int nestedYOffset;

    /**
     * Output arrays indexed as [x, y], allocated once and overwritten by each dispatch, so their
     * values hold only right after a call.
     */
    public final int[] scrollConsumed;
    public final int[] scrollOffset;

    public NestedWebView(Context context, AttributeSet attrs) {
        // Passes the platform WebView default style attribute, so XML inflation styles this view
        // like a plain WebView.
        super(context, attrs, android.R.attr.webViewStyle);
        this.childHelper = new s(this);
        this.scrollOffset = new int[2];
        this.scrollConsumed = new int[2];
        // Must follow the childHelper assignment, because the override calls childHelper.g and
        // would hit a null field any earlier.
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.a(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.b(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.c(dx, dy, 0, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.d(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return childHelper.f(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return childHelper.d;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Works on a copy so that shifting its location leaves the caller's event untouched; every
        // branch below recycles the copy.
        MotionEvent motionEventCopy = MotionEvent.obtain(event);
        int action = motionEventCopy.getAction();
        int offsetY = 0;
        // Reset before the shift below, so a new gesture is not moved by the previous gesture's
        // offset.
        if (action == MotionEvent.ACTION_DOWN) {
            this.nestedYOffset = 0;
        }

        // Read before the shift, so lastMotionY and deltaY use unshifted coordinates.
        int y = (int)motionEventCopy.getY();
        motionEventCopy.offsetLocation(0, this.nestedYOffset);
        // Up and cancel drop out of this nest to the shared stop path, move has its own branch,
        // and any other action returns early.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        // Any other action value goes to the WebView without nested scrolling.
                        boolean handled = super.onTouchEvent(motionEventCopy);
                        motionEventCopy.recycle();
                        return handled;
                    }
                } else {
                    // Positive when the finger moves up: a lastMotionY of 500 and a y of 470 give
                    // 30.
                    int deltaY = this.lastMotionY - y;
                    int[] consumed = this.scrollConsumed;
                    int[] offset = this.scrollOffset;
                    // The parent may take part of the drag first; with consumed[1] at 10, a deltaY
                    // of 30 becomes 20 for what follows.
                    if (dispatchNestedPreScroll(0, deltaY, consumed, offset)) {
                        offsetY = offset[1];
                        deltaY -= consumed[1];
                        motionEventCopy.offsetLocation(0, -offsetY);
                        this.nestedYOffset += offset[1];
                    }

                    // The WebView scrolls itself with the shifted copy before the leftover is
                    // offered to the parent.
                    boolean handled = super.onTouchEvent(motionEventCopy);
                    if (dispatchNestedScroll(0, offset[1], 0, deltaY, offset)) {
                        int scrolledOffset = offset[1];
                        offsetY += scrolledOffset;
                        motionEventCopy.offsetLocation(0, scrolledOffset);
                        this.nestedYOffset += offset[1];
                    }

                    // Subtracting offsetY keeps the next delta relative to where the view now
                    // sits: a y of 470 with a total shift of 5 stores 465.
                    this.lastMotionY = y - offsetY;

                    motionEventCopy.recycle();
                    return handled;
                }
            }
            boolean handled = super.onTouchEvent(motionEventCopy);
            motionEventCopy.recycle();
            // Ends the nested scroll only after the WebView has handled the release.
            stopNestedScroll();
            return handled;
        } else {
            boolean handled = super.onTouchEvent(motionEventCopy);
            motionEventCopy.recycle();
            // Set after the WebView handles the down, so the first move measures from the touch
            // point.
            this.lastMotionY = y;
            // 2 = vertical scroll axis
            startNestedScroll(2);
            return handled;
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.g(enabled);
    }

    @Override
    public final boolean startNestedScroll(int flags) {
        return childHelper.h(flags, 0);
    }

    @Override
    public final void stopNestedScroll() {
        childHelper.i(0);
    }
}

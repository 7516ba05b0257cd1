package backevent;

import android.window.BackEvent;

/**
 * AndroidX activity's BackEventCompat under the name the back helpers use: the platform back
 * event's touch position, progress (0 to 1) and swipe edge (0 left, 1 right) as plain fields.
 */
public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        this.touchX = backEvent.getTouchX();
        this.touchY = backEvent.getTouchY();
        this.progress = backEvent.getProgress();
        this.swipeEdge = backEvent.getSwipeEdge();
    }
}

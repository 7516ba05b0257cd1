/*
 * Adapts the platform back animation callback to a BackProgressListener, wrapping each BackEvent
 * in BackEventCompat. Start, progress and cancel are forwarded only while the helper's callback
 * field is non-null; the invoke event is always forwarded.
 */
package ui.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import backevent.BackEventCompat;

public final class BackAnimationCallback implements OnBackAnimationCallback {

    public final BackProgressListener listener;
    public final AnimationBackCallbackRegistrar helper;

    public BackAnimationCallback(AnimationBackCallbackRegistrar helper,
                          BackProgressListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onBackCancelled() {
        if (helper.callback != null) {
            listener.onBackCancelled();
        }
    }

    @Override
    public void onBackInvoked() {
        // There is no callback check here, so a commit reaches the listener even after the helper
        // has cleared its callback.
        listener.onBackInvoked();
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        if (helper.callback != null) {
            listener.onBackProgressed(new BackEventCompat(backEvent));
        }
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        if (helper.callback != null) {
            listener.onBackStarted(new BackEventCompat(backEvent));
        }
    }
}

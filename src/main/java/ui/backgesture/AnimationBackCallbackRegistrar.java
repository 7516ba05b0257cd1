package ui.backgesture;

import android.window.OnBackInvokedCallback;

/**
 * The registrar for API 34 and above: its callback also forwards the gesture's start, progress
 * and cancel (BackAnimationCallback), while the registrar holds it.
 */
public class AnimationBackCallbackRegistrar extends BackCallbackRegistrar {
    @Override
    public OnBackInvokedCallback createCallback(BackProgressListener listener) {
        return new BackAnimationCallback(this, listener);
    }
}

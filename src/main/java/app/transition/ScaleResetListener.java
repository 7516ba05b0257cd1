/*
 * Restores the scale captured before a scale animation, so a view that grew on exit returns to its
 * old size; Animator also calls onAnimationEnd after a cancel.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleResetListener extends AnimatorListenerAdapter {
    public final View view;
    public final float scaleX;
    public final float scaleY;

    public ScaleResetListener(View view, float scaleX, float scaleY) {
        this.view = view;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }
}

/*
 * Supplies scale animators relative to the view's current scale, each with a listener that puts
 * the scale back when the animation ends.
 */
package app.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Creates scale animators for appearing and disappearing views.
 */
public final class ScaleAnimatorProvider implements TransitionAnimatorProvider {

    public boolean enabled;
    public float startScale;

    public static ObjectAnimator createScaleAnimator(View view, float fromScale, float toScale) {
        // The factors multiply the current scale, so an exiting view at scaleX 2 animates from 2
        // to 2.2, not from 1 to 1.1.
        float originalScaleX = view.getScaleX();
        float originalScaleY = view.getScaleY();
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, originalScaleX * fromScale, originalScaleX * toScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, originalScaleY * fromScale, originalScaleY * toScale));
        objectAnimator.addListener(new ScaleResetListener(view, originalScaleX, originalScaleY));
        return objectAnimator;

    }

    @Override
    public Animator createExitAnimator(View view) {
        // Exit scaling only plays when enabled.
        if (!enabled) {
            // AnimatorTransition drops a null exit animator, so a disabled provider leaves only
            // the other animators.
            return null;
        }
        return createScaleAnimator(view, 1F, 1.1F);
    }

    @Override
    public Animator createEnterAnimator(View view) {
        // startScale keeps Java's default of 0 until it is set, and in that case the enter
        // animation grows the view from nothing to its current size.
        return createScaleAnimator(view, startScale, 1F);
    }
}

package app.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Creates fade animators for appearing and disappearing views.
 */
public final class FadeAnimatorProvider implements TransitionAnimatorProvider {

    /**
     * An alpha of 0 is treated as 1, so an already hidden view still fades between 0 and full
     * opacity.
     */
    @Override
    public Animator createExitAnimator(View view) {
        // Control alpha transitions with current value of view.alpha.
        float originalAlpha = view.getAlpha() != 0F ? view.getAlpha() : 1F;
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        // Exit fades out during the first 35% of the run and enter fades in during the last 65%,
        // so the two never overlap.
        animator.addUpdateListener(new FadeUpdateListener(view, originalAlpha, 0F, 0F, 0.35F));
        animator.addListener(new FragmentAddListener(view, originalAlpha));
        return animator;
    }

    @Override
    public Animator createEnterAnimator(View view) {
        // Control alpha transitions with current value of view.alpha.
        float originalAlpha = view.getAlpha() != 0F ? view.getAlpha() : 1F;
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.addUpdateListener(new FadeUpdateListener(view, 0F, originalAlpha, 0.35F, 1F));
        animator.addListener(new FragmentAddListener(view, originalAlpha));
        return animator;
    }
}

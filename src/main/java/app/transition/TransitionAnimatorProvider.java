package app.transition;

import android.animation.Animator;
import android.view.View;

/**
 * Interface for an Animator creator, which will help to create {@link AnimatorTransition}
 * entering and exiting {@link Animator}.
 *
 * @see FadeAnimatorProvider
 * @see ScaleAnimatorProvider
 */
public interface TransitionAnimatorProvider {

    /**
     * Either method may return null, and AnimatorTransition then adds no animator.
     */
    Animator createExitAnimator(View view);

    Animator createEnterAnimator(View view);
}

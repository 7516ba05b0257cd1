package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Restores the captured alpha when the fade animator ends, which also happens after cancel, so no
 * faded state is left behind.
 */
public final class FragmentAddListener extends AnimatorListenerAdapter {
    public final View view;
    public final float alpha;

    public FragmentAddListener(View view, float alpha) {
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setAlpha(alpha);
    }
}

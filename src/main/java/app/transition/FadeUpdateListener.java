/*
 * Maps a 0 to 1 animator value onto a view's alpha within a window of the animation. Before
 * startFraction the alpha stays at startAlpha and after endFraction it is endAlpha. In between,
 * the progress is rescaled to the window and passed with both alphas to a helper.
 */
package app.transition;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startAlpha;
    public final float endAlpha;
    public final float startFraction;
    public final float endFraction;
    public final View view;

    public FadeUpdateListener(View view, float startAlpha, float endAlpha, float startFraction, float endFraction) {
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        int defaultValue = TransitionConstants.DEFAULT_VALUE;
        float alpha = startAlpha;

        if (!(progress < startFraction)) {
            if (progress > endFraction) {
                alpha = endAlpha;
            } else {
                // For example, a window of 0.35 to 1 with progress 0.675 gives localProgress
                // (0.675 - 0.35) / 0.65 = 0.5.
                float localProgress = (progress - startFraction) / (endFraction - startFraction);
                alpha = com.google.android.gms.ads.nonagon.signalgeneration.a_2.c(endAlpha, startAlpha, localProgress, startAlpha);
            }
        }

        view.setAlpha(alpha);
    }
}

package easing;

import interpolation.DecelerateInterpolatorCompat;

/** Material's AnimationUtils interpolators under the name the transitions use. */
public final class AnimationUtils2 {
    public static final DecelerateInterpolatorCompat DECELERATE_INTERPOLATOR = new DecelerateInterpolatorCompat();

    private AnimationUtils2() {
    }
}

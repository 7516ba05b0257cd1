package interpolation;

/** The decelerating interpolator the transitions fall back to (android's DecelerateInterpolator). */
public class DecelerateInterpolatorCompat extends android.view.animation.DecelerateInterpolator {
}

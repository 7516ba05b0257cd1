package interpolators;

/** Android's DecelerateInterpolator with a factor, under the name the back helpers use. */
public class DecelerateInterpolatorCompat extends android.view.animation.DecelerateInterpolator {
    public DecelerateInterpolatorCompat(float factor) {
        super(factor);
    }
}

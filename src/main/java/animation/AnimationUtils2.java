package animation;

/** Material's AnimationUtils interpolation helpers under the name the back helpers use. */
public final class AnimationUtils2 {
    private AnimationUtils2() {
    }

    /** The value at fraction between start and end, e.g. lerp(0, 10, 0.25f) is 2.5. */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }

    /** The duration at progress between start and end, rounded, e.g. (0.5f, 300, 150) is 225. */
    public static int interpolateDuration(float progress, int startDuration, int endDuration) {
        return Math.round(lerp(startDuration, endDuration, progress));
    }
}

// Plain stand-in for MPAndroidChart's Utils.convertDpToPixel under a readable name (not served).
package chartutils;

public final class Dimensions {
    private Dimensions() {
    }

    public static float dpToPx(float dp) {
        return E2.h_2.c(dp);
    }
}

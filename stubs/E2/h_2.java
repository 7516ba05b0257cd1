// Plain stand-in for MPAndroidChart's Utils (not served): dp to pixel conversion.
package E2;

import android.content.res.Resources;

public final class h_2 {
    private h_2() {
    }

    /** Converts dp to pixels with the system display density. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

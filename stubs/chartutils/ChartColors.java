// Plain stand-in for MPAndroidChart's ColorTemplate.rgb (not served): a "#rrggbb" colour.
package chartutils;

import android.graphics.Color;

public final class ChartColors {
    private ChartColors() {
    }

    public static int rgb(String hex) {
        return Color.parseColor(hex);
    }
}

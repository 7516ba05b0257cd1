// Plain stand-in for MPAndroidChart's Easing (not served): a is the linear easing.
package t2;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class c_2 {
    public static final TimeInterpolator a = new LinearInterpolator();

    private c_2() {
    }
}

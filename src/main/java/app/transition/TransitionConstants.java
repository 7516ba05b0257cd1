/*
 * Holds DEFAULT_VALUE, which the static initializer sets to zero.
 */
package app.transition;

import android.graphics.RectF;

public abstract class TransitionConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new RectF();
    }
}

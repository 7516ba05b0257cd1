// Plain stand-in for MPAndroidChart's XAxisRenderer (not served): h is the axis, the label values are computed in Y1.
package D2;

import android.graphics.Canvas;

public class m_2 {
    protected final E2.i_2 viewPortHandler;
    public final w2.i_2 h;
    protected final E2.g_2 transformer;

    public m_2(E2.i_2 viewPortHandler, w2.i_2 xAxis, E2.g_2 transformer) {
        this.viewPortHandler = viewPortHandler;
        this.h = xAxis;
        this.transformer = transformer;
    }

    /** Computes the label values between min and max. */
    public void Y1(float min, float max) {
        int count = Math.max(h.n, 2);
        h.k = new float[count];
        for (int index = 0; index < count; index++) {
            h.k[index] = min + (max - min) * index / (count - 1);
        }
        h.l = count;
    }

    /** Draws the labels; the chart draws them itself from h.k. */
    public void Z1(Canvas c, float fixedPosition, E2.d_2 anchor) {
    }

    /** Draws the grid lines; the plain chart has none. */
    public void a2(Canvas c) {
    }
}

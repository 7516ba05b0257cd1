// Plain stand-in for MPAndroidChart's ChartAnimator (not served): the x phase, a redraws the chart.
package t2;

import android.animation.ValueAnimator;

public class a_2 {
    private float phaseX = 1f;
    public final ValueAnimator.AnimatorUpdateListener a;

    public a_2(ValueAnimator.AnimatorUpdateListener listener) {
        this.a = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(1f, phase));
    }
}

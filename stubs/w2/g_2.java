// Plain stand-in for MPAndroidChart's LimitLine (not served): a labelled horizontal line at a value.
package w2;

import android.graphics.DashPathEffect;

public class g_2 {
    public final String label;
    public final float limit;
    /** line colour */
    public int h = 0xFFFF0000;
    /** label position */
    public int l;
    /** label colour */
    public int e = 0xFF000000;
    public DashPathEffect k;
    public float textSize = 10f;
    public boolean dashed;

    public g_2(String label, float limit) {
        this.label = label;
        this.limit = limit;
    }

    /** Sets the label's text size in dp. */
    public void a(float size) {
        textSize = size;
    }

    /** Draws the line dashed. */
    public void b() {
        dashed = true;
    }
}

// Plain stand-in for MPAndroidChart's MPPointF (not served): a point.
package E2;

public class d_2 {
    public float b;
    public float c;

    public d_2(float x, float y) {
        this.b = x;
        this.c = y;
    }
}

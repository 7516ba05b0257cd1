// Plain stand-in for MPAndroidChart's MPPointF.getInstance (not served).
package chartutils;

public final class ChartPoint {
    private ChartPoint() {
    }

    public static E2.d_2 of(float x, float y) {
        return new E2.d_2(x, y);
    }
}

// Plain stand-in for MPAndroidChart's CandleDataSet under its readable name (not served).
package chartdata;

import android.graphics.Paint;
import java.util.List;

public class CandleValueDataSet extends x2.j_2 {
    public int shadowColor;
    public float shadowWidth;
    public int decreasingColor;
    public Paint.Style decreasingPaintStyle;
    public int increasingColor;
    public Paint.Style increasingPaintStyle;
    public int neutralColor;

    public CandleValueDataSet(List entries, String label) {
        super(entries, label);
    }
}

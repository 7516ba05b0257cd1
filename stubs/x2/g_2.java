// Plain stand-in for MPAndroidChart's CandleDataSet (not served): s shadow width, t shadow like candle, u bar space, v/w paint styles, x..A colours.
package x2;

import android.graphics.Paint;
import java.util.List;

public class g_2 extends chartdata.CandleValueDataSet {
    public float s;
    public boolean t;
    public float u;
    public Paint.Style v;
    public Paint.Style w;
    public int x;
    public int y;
    public int z;
    public int A;

    public g_2(List entries, String label) {
        super(entries, label);
    }
}

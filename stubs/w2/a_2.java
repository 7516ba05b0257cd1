// Plain stand-in for MPAndroidChart's AxisBase (not served): colours, formatter, labels and limit lines.
package w2;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends c_2 {
    /** axis line colour */
    public int e = 0xFF808080;
    public y2.e_2 f;
    /** label colour */
    public int i = 0xFF000000;
    /** label positions */
    public float[] k = new float[0];
    /** label count in k */
    public int l;
    public int n = 6;
    public int z;

    public int position;
    public int axisLineColor = 0xFF808080;
    public int textColor = 0xFF000000;
    public y2.e_2 valueFormatter;

    public final List<g_2> limitLines = new ArrayList<>();

    /** Adds a limit line. */
    public void b(g_2 line) {
        limitLines.add(line);
    }

    /** The formatter set under either name. */
    public y2.e_2 formatter() {
        return f != null ? f : valueFormatter;
    }
}

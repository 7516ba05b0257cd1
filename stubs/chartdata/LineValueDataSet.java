// Plain stand-in for MPAndroidChart's LineDataSet under its readable name (not served).
package chartdata;

import java.util.List;

public class LineValueDataSet extends x2.j_2 {
    public int fillColor;
    public boolean drawFilled;
    public boolean drawCircles = true;

    public LineValueDataSet(List entries, String label) {
        super(entries, label);
    }
}

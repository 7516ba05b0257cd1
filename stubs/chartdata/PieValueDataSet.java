// Plain stand-in for MPAndroidChart's PieDataSet under its readable name (not served).
package chartdata;

import java.util.List;

public class PieValueDataSet extends x2.j_2 {
    /**
     * Written directly, with no 0–20 dp clamp or dp-to-pixel conversion, unlike MPAndroidChart's
     * setSliceSpace.
     */
    public float sliceSpace;
    public float selectionShift;
    public int xValuePosition;
    public int yValuePosition;
    public int valueLineColor;
    public float valueLineWidth;
    public float valueLinePart1OffsetPercentage;
    public float valueLinePart1Length;
    public float valueLinePart2Length;
    public boolean valueLineVariableLength;

    public PieValueDataSet(List entries, String label) {
        super(entries, label);
    }
}

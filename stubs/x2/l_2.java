// Plain stand-in for MPAndroidChart's LineDataSet (not served): s fill colour, v filled, D circles, x circle colours, z line width, u circle radius.
package x2;

import java.util.List;

public class l_2 extends chartdata.LineValueDataSet {
    public int s;
    public boolean v;
    public boolean D = true;
    public List x;
    public float z = 1f;
    public float u = 4f;

    public l_2(List entries, String label) {
        super(entries, label);
    }
}

// Plain stand-in for MPAndroidChart's BarDataSet (not served).
package x2;

import java.util.List;

public class b_2 extends j_2 {
    public b_2(List entries, String label) {
        super(entries, label);
    }
}

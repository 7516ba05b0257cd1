// Plain stand-in for MPAndroidChart's BarDataSet under its readable name (not served).
package chartdata;

import java.util.List;

public class BarValueDataSet extends x2.b_2 {
    public BarValueDataSet(List entries, String label) {
        super(entries, label);
    }
}

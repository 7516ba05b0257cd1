// Plain stand-in for MPAndroidChart's BarData under its readable name (not served).
package chartdata;

import java.util.List;

public class BarValues extends x2.a_2 {
    public BarValues(List sets) {
        super(sets);
    }
}

// Plain stand-in for MPAndroidChart's PieData under its readable name (not served).
package chartdata;

public class PieValues extends x2.h_2 {
    public PieValues(x2.j_2... sets) {
        super(sets);
    }
}

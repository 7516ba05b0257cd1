// Plain stand-in for MPAndroidChart's CombinedData (not served): j line, k bar and l candle data drawn together.
package x2;

import java.util.List;

public class i_2 extends h_2 {
    public k j;
    public a_2 k;
    public f_2 l;

    public i_2() {
        super(new java.util.ArrayList());
    }

    @Override
    public List<j_2> allSets() {
        List<j_2> sets = super.allSets();
        for (h_2 part : new h_2[] {j, k, l}) {
            if (part != null) {
                sets.addAll(part.allSets());
            }
        }
        return sets;
    }
}

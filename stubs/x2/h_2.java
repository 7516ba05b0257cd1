// Plain stand-in for MPAndroidChart's ChartData (not served): the data sets (i) and their y range (a max, b min).
package x2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class h_2 {
    public float a = -Float.MAX_VALUE;
    public float b = Float.MAX_VALUE;
    public float c = -Float.MAX_VALUE;
    public float d = Float.MAX_VALUE;
    public float e = -Float.MAX_VALUE;
    public float f = Float.MAX_VALUE;
    public float g = -Float.MAX_VALUE;
    public float h = Float.MAX_VALUE;
    public List i = new ArrayList();

    public h_2(j_2... sets) {
        this(Arrays.asList(sets));
    }

    public h_2(List sets) {
        if (sets != null) {
            i.addAll(sets);
        }
        i();
    }

    /** Recomputes the y range after the data sets changed. */
    public void i() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        for (j_2 set : allSets()) {
            b(set);
        }
    }

    /** Same as i(). */
    public void a() {
        i();
    }

    /** Widens the y range by one data set. */
    public void b(j_2 set) {
        a = Math.max(a, set.l);
        b = Math.min(b, set.k);
    }

    /** Every data set drawn. */
    public List<j_2> allSets() {
        List<j_2> sets = new ArrayList<>();
        if (i != null) {
            for (Object set : i) {
                sets.add((j_2) set);
            }
        }
        return sets;
    }
}

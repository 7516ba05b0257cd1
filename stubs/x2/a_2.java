// Plain stand-in for MPAndroidChart's BarData (not served).
package x2;

import java.util.List;

public class a_2 extends h_2 {
    public a_2(List sets) {
        super(sets);
    }
}

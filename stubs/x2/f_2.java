// Plain stand-in for MPAndroidChart's CandleData (not served).
package x2;

public class f_2 extends h_2 {
    public f_2(j_2... sets) {
        super(sets);
    }
}

// Plain stand-in for MPAndroidChart's LineData (not served).
package x2;

public class k extends h_2 {
    public k(j_2... sets) {
        super(sets);
    }
}

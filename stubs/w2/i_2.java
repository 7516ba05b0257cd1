// Plain stand-in for MPAndroidChart's XAxis (not served).
package w2;

public class i_2 extends a_2 {
}

// Plain stand-in for MPAndroidChart's YAxis (not served).
package w2;

public class j_2 extends a_2 {
}

// Stand-in for kotlin.math under its R8 name: U = roundToInt.
package Rb;

public class H_2 {
    public static int U(double value) {
        return (int) Math.round(value);
    }
}

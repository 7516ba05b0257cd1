// Stand-in for Coil's size helpers under its R8 name: e = toPx(dimension, scale).
package I1;

public class f_2 {
    public static int e(Object dimension, Enum<?> scale) {
        return dimension instanceof Integer ? (Integer) dimension : Integer.MAX_VALUE;
    }
}

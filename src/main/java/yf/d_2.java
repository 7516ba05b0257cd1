// The error for a value that is not an array, under R8's short name yf.d_2.
package yf;

public class d_2 extends IllegalArgumentException {
    public d_2(Object value) {
        super("Not an array: " + value.getClass().getName());
    }
}

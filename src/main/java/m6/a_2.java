// A switch map of Open Measurement's device category under R8's short name m6.a_2: a[ordinal] is 1 for a device
// without an output device (the first category), 2 for the others.
package m6;

public final class a_2 {
    private a_2() {
    }

    public static final int[] a = {1, 2, 2};
}

// Enum ordinal lookup under R8's short name A.g_2: d(value) maps the category constants 1..3 to 0..2.
package A;

public final class g_2 {
    private g_2() {
    }

    public static int d(int value) {
        return value - 1;
    }
}

// Open Measurement's checks under R8's short name Gf.d_2.
package Gf;

public final class d_2 {
    private d_2() {
    }

    /** Throws IllegalArgumentException with message when value is null. */
    public static void e(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }

    /** Throws when the session is finished. */
    public static void i(g6.g_2 session) {
        if (session.finished) throw new IllegalStateException("AdSession is finished");
    }

    /** Unboxes a Boolean; null gives false. */
    public static boolean N(Object value) {
        return value != null && (Boolean) value;
    }

    /** Unboxes an Integer; null gives 0. */
    public static int O(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    /** Throws NullPointerException when value is null. */
    public static void g(Object value) {
        if (value == null) throw new NullPointerException();
    }
}

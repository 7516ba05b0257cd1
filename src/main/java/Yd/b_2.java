// okio's hex digit decoding under R8's short name Yd.b_2.
package Yd;

public final class b_2 {
    private b_2() {
    }

    public static int a(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}

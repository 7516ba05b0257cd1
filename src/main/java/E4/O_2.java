// A mutable int holder under R8's short name E4.O_2: a(value) makes one, b is the value.
package E4;

public final class O_2 {
    public int b;

    private O_2(int value) {
        this.b = value;
    }

    public static O_2 a(int value) {
        return new O_2(value);
    }
}

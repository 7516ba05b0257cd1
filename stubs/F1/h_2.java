// Stand-in for Coil's Size under its R8 name: width (a), height (b); c is ORIGINAL.
package F1;

public class h_2 {
    public static final h_2 c = new h_2(null, null);
    public final Object a;
    public final Object b;

    public h_2(Object width, Object height) {
        this.a = width;
        this.b = height;
    }
}

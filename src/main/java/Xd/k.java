// okio's ByteString under R8's short name Xd.k: a the bytes, c the UTF-8 text once known.
package Xd;

public class k {
    public final byte[] a;
    public transient String c;

    public k(byte[] data) {
        this.a = data;
    }
}

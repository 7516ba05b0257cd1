// Stand-in for okio's Okio facade under its R8 name: c = buffer(source).
package Xd;

public class b_2 {
    public static okio.BufferedSource c(okio.Source source) {
        return okio.Okio.buffer(source);
    }

    /** okio's checkOffsetAndCount: throws when offset..offset+byteCount is outside 0..size. */
    public static void e(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}

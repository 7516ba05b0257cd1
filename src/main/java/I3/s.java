// ExoPlayer's ParsableByteArray under R8's short name I3.s: a the position, a() bytes left, o() an unsigned
// byte, m(length, charset) a string, y(position) seek, z(length) skip.
package I3;

import java.nio.charset.Charset;

public class s {
    public final byte[] data;
    public int a;

    public s(byte[] data) {
        this.data = data;
    }

    public int a() {
        return data.length - a;
    }

    public int o() {
        return data[a++] & 0xff;
    }

    public String m(int length, Charset charset) {
        String result = new String(data, a, length, charset);
        a += length;
        return result;
    }

    public void y(int position) {
        a = position;
    }

    public void z(int length) {
        a += length;
    }
}

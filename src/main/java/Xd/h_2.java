// okio's Buffer under R8's short name Xd.h_2: E0 reads it all as UTF-8.
package Xd;

public final class h_2 {
    public final okio.Buffer buffer = new okio.Buffer();

    public String E0() {
        return buffer.readUtf8();
    }
}

// A byte output under R8's short name b2.c_2: g(bytes) appends bytes.
package b2;

import java.io.ByteArrayOutputStream;

public class c_2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void g(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}

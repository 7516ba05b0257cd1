// Stand-in for an okio InputStream adapter under its R8 name: reads a BufferedSource as a stream.
package Ka;

import java.io.IOException;
import java.io.InputStream;

public class b_2 extends InputStream {
    private final okio.BufferedSource source;

    public b_2(Object source, int kind) {
        this.source = (okio.BufferedSource) source;
    }

    @Override
    public int read() throws IOException {
        return source.exhausted() ? -1 : (source.readByte() & 0xff);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return source.read(b, off, len);
    }
}

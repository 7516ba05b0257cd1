// Stand-in for Coil's ExceptionCatchingSource under its R8 name: reads through and keeps the first failure (c).
package v1;

import java.io.IOException;

public class b_2 extends okio.ForwardingSource {
    public Exception c;

    public b_2(okio.Source delegate) {
        super(delegate);
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            c = e;
            throw e;
        }
    }
}

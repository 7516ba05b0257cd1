// Stand-in for Coil's ExifInterfaceInputStream under its R8 name: a stream ExifInterface can read from.
package v1;

import java.io.FilterInputStream;
import java.io.InputStream;

public class i_2 extends FilterInputStream {
    public i_2(InputStream delegate) {
        super(delegate);
    }
}

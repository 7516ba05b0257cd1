// Stand-in for androidx.exifinterface's ExifInterface under its R8 name: c() = the orientation (1 = normal).
package p0;

import java.io.InputStream;

public class g_2 {
    public g_2(InputStream stream) {
    }

    public int c() {
        return 1;
    }
}

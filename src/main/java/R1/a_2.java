// Glide's DiskCache under R8's short name R1.a_2: l get, j put.
package R1;

import java.io.File;

public interface a_2 {
    File l(N1.e_2 key);

    void j(N1.e_2 key, ea.d_2 writer);
}

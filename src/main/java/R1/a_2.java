// Glide's DiskCache under R8's short name R1.a_2: l get, j put.
package R1;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import java.io.File;

public interface a_2 {
    File l(Key key);

    void j(Key key, DiskCache.Writer writer);
}

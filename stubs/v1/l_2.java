// Stand-in for Coil's ExifUtils under its R8 name: a, the MIME types whose EXIF orientation is read.
package v1;

import java.util.Set;

public class l_2 {
    public static final Set<String> a = Set.of("image/jpeg", "image/webp", "image/heic", "image/heif");
}

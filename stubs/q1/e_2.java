// Stand-in for emoji2's (not served) MetadataListReader under its R8 name: s = read(buffer).
package q1;

import java.nio.ByteBuffer;

public class e_2 {
    public static Object s(ByteBuffer buffer) {
        return buffer;
    }
}

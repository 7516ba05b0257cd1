// Guava's Charsets under R8's short name D4.d_2: c is US-ASCII.
package D4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class d_2 {
    private d_2() {
    }

    public static final Charset c = StandardCharsets.US_ASCII;
}

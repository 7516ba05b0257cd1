// Guava's RegularImmutableList under R8's short name E4.U_2: e is the empty list.
package E4;

import java.util.Collections;

public final class U_2 {
    private U_2() {
    }

    public static final G_2<Object> e = new G_2<>(Collections.emptyList());
}

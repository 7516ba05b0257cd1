// kotlin.collections' listOf(vararg) under R8's short name h8.c_2 (J for strings, u for values).
package h8;

import java.util.Arrays;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static List<String> J(String[] elements) {
        return Arrays.asList(elements);
    }

    public static List<Object> u(Object[] elements) {
        return Arrays.asList(elements);
    }
}

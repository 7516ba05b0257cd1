// kotlin.collections' EmptyList under the name the code uses: INSTANCE is the shared empty list.
package app.collections;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    private EmptyListHolder() {
    }

    public static final List<Object> INSTANCE = Collections.emptyList();
}

// kotlin.collections' EmptyList under the second name the code uses: EMPTY is the shared empty list.
package app.lists;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    private EmptyListHolder() {
    }

    public static final List<Object> EMPTY = Collections.emptyList();
}

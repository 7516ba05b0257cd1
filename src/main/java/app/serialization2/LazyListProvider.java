/*
 * Factory whose kind picks the result. Kind 0 resolves the first item as a KTypeRef; any other
 * kind treats the items as text and returns them with empty entries trimmed from the ends.
 */
package app.serialization2;

import app.reflect.KTypeRef;
import app.functions.Factory;
import kotlin.collections.CollectionsKt;
import app.collections.EmptyListHolder;

import java.util.ArrayList;

public final class LazyListProvider implements Factory {
    public final int kind;
    public final ArrayList items;
    public LazyListProvider(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return ((KTypeRef) items.get(0)).resolve();
            default:
                {
                    // An empty list returns the shared empty holder, so first and last are never
                    // called on it.
                    if (items.isEmpty()) {
                        return EmptyListHolder.INSTANCE;
                    }

                    // Leaves out an empty first entry (when more follow) and an empty last entry.
                    final int n = (((CharSequence) CollectionsKt.first(items)).length() == 0 && items.size() > 1) ? 1 : 0;
                    // Example: items ["", "a", ""] give n = 1 and n2 = 2, so the result is ["a"];
                    // a single [""] gives n = 0 and n2 = 0, an empty list.
                    final int n2 = ((CharSequence) CollectionsKt.last(items)).length() == 0
                            ? CollectionsKt.getLastIndex(items) : 1 + CollectionsKt.getLastIndex(items);

                    // subList returns a view backed by items, not a copy.
                    return items.subList(n, n2);
                }
        }
    }
}

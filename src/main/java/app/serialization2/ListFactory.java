/*
 * Factory that resolves the first element of its list as a KTypeRef. Every kind takes this same
 * path, so kind does not change the result.
 */
package app.serialization2;

import app.reflect.KTypeRef;
import app.functions.Factory;

import java.util.List;

public final class ListFactory implements Factory {
    public final int kind;
    public final List items;
    public ListFactory(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return ((KTypeRef) items.get(0)).resolve();
            default:
                return ((KTypeRef) items.get(0)).resolve();
        }
    }
}

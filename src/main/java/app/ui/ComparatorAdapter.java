/*
 * Two-argument function selected by kind. For any kind other than 0, the first argument is cast to
 * ComparatorFunction and applied to the second, and that result is returned as is.
 */
package app.ui;

import app.builders.ListBuilder;
import app.functional.ComparatorFunction;

import java.io.Serializable;

public final class ComparatorAdapter extends ListBuilder implements Serializable {
    public final int kind;
    public ComparatorAdapter(boolean flag, int kind) {
        super(flag);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                obj2.getClass();
                throw new ClassCastException();
            default:
                return ((ComparatorFunction)obj).apply(obj2);
        }
    }
}

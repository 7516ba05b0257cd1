package app.ui.binding;

import android.view.View;

/**
 * Base that adds no views and passes its arguments straight through.
 */
public abstract class PlainBinding extends c0.o_2 {
    public static final int DEFAULT_FLAGS;

    public PlainBinding(int count, View view, Object component) {
        super(count, view, component);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}

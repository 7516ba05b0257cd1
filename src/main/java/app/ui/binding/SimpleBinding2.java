/*
 * Abstract pass-through base: the constructor forwards its three arguments unchanged to o_2, and
 * FLAG_NONE is a constant 0.
 */
package app.ui.binding;

import android.view.View;

import c0.o_2;

public abstract class SimpleBinding2 extends o_2 {
    public static final int FLAG_NONE = 0;

    public SimpleBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}

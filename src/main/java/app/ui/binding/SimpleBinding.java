/*
 * Abstract base that adds no views or variables and hands its three arguments unchanged to o_2.
 */
package app.ui.binding;

import android.view.View;

import c0.o_2;

public abstract class SimpleBinding extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }

    public SimpleBinding(int mLocalFieldCount, View root, Object bindingComponent) {
        super(mLocalFieldCount, root, bindingComponent);
    }
}

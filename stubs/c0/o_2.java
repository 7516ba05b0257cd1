// The data-binding runtime's ViewDataBinding (stand-in in androidx/databinding) under the name c0.o_2 that the bindings use.
package c0;

import android.view.View;

public abstract class o_2 extends androidx.databinding.ViewDataBinding {
    protected o_2(int localFieldCount, View root, Object component) {
        super(localFieldCount, root, component);
    }
}

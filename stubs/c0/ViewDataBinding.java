// The data-binding runtime's ViewDataBinding (stand-in in androidx/databinding) under the name c0.ViewDataBinding that the bindings use.
package c0;

import android.view.View;

public abstract class ViewDataBinding extends c0.o_2 {
    protected ViewDataBinding(int localFieldCount, View root, Object component) {
        super(localFieldCount, root, component);
    }
}

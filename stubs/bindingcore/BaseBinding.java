// The data-binding runtime's ViewDataBinding (stand-in in androidx/databinding) under the name bindingcore.BaseBinding that the bindings use.
package bindingcore;

import android.view.View;

public abstract class BaseBinding extends c0.o_2 {
    protected BaseBinding(int localFieldCount, View root, Object component) {
        super(localFieldCount, root, component);
    }
}

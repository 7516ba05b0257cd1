// The data-binding runtime's ViewDataBinding (stand-in in androidx/databinding) under the name databinding.BindingBase that the bindings use.
package databinding;

import android.view.View;

public abstract class BindingBase extends c0.o_2 {
    protected BindingBase(int localFieldCount, View root, Object component) {
        super(localFieldCount, root, component);
    }
}

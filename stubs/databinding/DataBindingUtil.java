// The data-binding runtime's ViewDataBinding (stand-in in androidx/databinding) under the name databinding.DataBindingUtil that the bindings use as a base.
package databinding;

import android.view.View;

public abstract class DataBindingUtil extends c0.o_2 {
    protected DataBindingUtil(int localFieldCount, View root, Object component) {
        super(localFieldCount, root, component);
    }
}

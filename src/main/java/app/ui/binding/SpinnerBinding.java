/*
 * Abstract base that forwards its three constructor arguments to c0.o_2 unchanged and offers a
 * static inflate through DataBindingUtil; SpinnerFormBinding extends it.
 */
package app.ui.binding;

import android.view.View;

public abstract class SpinnerBinding extends c0.o_2 {
    public static final int NONE = 0;

    /**
     * The binding component is typed Object here, unlike the c0.d_2 used by the other bindings.
     */
    public SpinnerBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /** Inflates or binds layout_depot_custom_securities_overview_backtest_header. */
    public static SpinnerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558585, parent, attachToParent);
    }
}

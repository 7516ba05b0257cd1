/*
 * Abstract base that hands its local field count, root view and component straight to
 * BindingComponent.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingComponent;

public abstract class BaseBinding extends BindingComponent {
    public static final int NO_ID = 0;

    public BaseBinding(int localFieldCount, View component, Object dataComponent) {
        super(localFieldCount, component, dataComponent);
    }

}

/*
 * Abstract binding base that keeps one FrameLayout container, given together with the root view by
 * subclasses such as FrameBinding2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {
    public static final int VISIBLE_STATE = 0;
    public final FrameLayout frameContainer;

    public AbstractFrameBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout) {
        super(0, view, bindingComponent);
        this.frameContainer = frameLayout;
    }
}

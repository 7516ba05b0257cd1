/*
 * Abstract binding base that stores one extra View besides the root, handed in by subclasses
 * through the constructor.
 */
package app.ui.binding;

import android.view.View;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {
    public final View contentView;

    public AbstractViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, View view2) {
        super(0, view, bindingComponent);
        this.contentView = view2;
    }
}

/*
 * Abstract binding that keeps two child views and an untyped holder object, and passes 0, the root
 * view and the component to BindingComponent.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingAdapter;
import databinding.BindingComponent;

public abstract class DividerBinding extends BindingComponent {
    public Object holder;
    public final View firstView;
    public final View secondView;

    public DividerBinding(androidx.databinding.DataBindingComponent component, View view, View firstView, View secondView) {
        super(0, view, component);
        this.firstView = firstView;

        this.secondView = secondView;

    }

}

/*
 * Abstract binding that passes 0 local fields to BindingComponent and holds one FrameLayout panel
 * view given through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import databinding.BindingAdapter;
import databinding.BindingComponent;

public abstract class PanelBinding2 extends BindingComponent {
    public static final int NO_ID = 0;

    public PanelBinding2(BindingAdapter component, View rootView, FrameLayout panelView) {
        super(0, rootView, component);
        this.panelView = panelView;
    }

    public final FrameLayout panelView;


}

/*
 * Base binding for a row of three MaterialButtons and a TextView label, each held in a final field
 * set once in the constructor. It declares no bindable variables of its own, and it forwards the
 * component and root view to BindingBase with a fixed 0 first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import databinding.BindingBase;
import databinding.BindingComponent;

public abstract class ButtonRowBindingBase extends BindingBase {
    public static final int ID_DEFAULT = 0;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView labelView;

    public ButtonRowBindingBase(BindingComponent component, View view, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, TextView labelView) {
        super(0, view, component);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.labelView = labelView;
    }
}

/*
 * Holds the two MaterialButtons and the MaterialTextView of a button bar as final fields, fixed
 * once at construction, for subclasses such as ButtonBarBinding to bind against. The constructor
 * takes them in the order primary button, message view, secondary button, which is not the field
 * order.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import databinding.BindingBase;
import databinding.BindingComponent;

public abstract class ButtonBarBindingBase extends BindingBase {
    public static final int ID_DEFAULT = 0;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView messageView;

    public ButtonBarBindingBase(BindingComponent component, View view, MaterialButton primaryButton, MaterialTextView messageView, MaterialButton secondaryButton) {
        super(0, view, component);
        this.primaryButton = primaryButton;
        this.messageView = messageView;
        this.secondaryButton = secondaryButton;
    }
}

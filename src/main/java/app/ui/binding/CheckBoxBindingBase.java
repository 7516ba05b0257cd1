/*
 * Base binding holding a MaterialCheckBox and its LinearLayout container as final fields, with a
 * static helper that inflates the matching layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.BindingBase;
import databinding.BindingComponent;

public abstract class CheckBoxBindingBase extends BindingBase {
    public static final int ID_DEFAULT = 0;

    public final MaterialCheckBox checkBox;
    public final LinearLayout checkContainer;

    public CheckBoxBindingBase(BindingComponent component, View view, MaterialCheckBox checkBox, LinearLayout checkContainer) {
        super(0, view, component);
        this.checkBox = checkBox;
        this.checkContainer = checkContainer;
    }

    /** checkbox_settings, one column switch of the column settings pages. */
    public static CheckBoxBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent is used only for layout params and the caller adds the
        // returned root itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558463, parent, attachToParent);
    }
}

/*
 * Abstract holder for a form made of a submit MaterialButton, two radio buttons and their
 * RadioGroup, two spinners and three switches, plus an untyped fragment field. The constructor
 * only stores the nine views after passing 1, root and the component to o_2. inflate builds the
 * concrete binding from its layout through DataBindingUtil. Nothing in this class reads the views
 * or the fragment field.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class SettingsFormBinding extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final com.google.android.material.button.MaterialButton submitButton;
    public final android.widget.RadioButton optionFirst;
    public final android.widget.RadioButton optionSecond;
    public final android.widget.RadioGroup optionGroup;
    public final android.widget.Spinner firstSpinner;
    public final android.widget.Spinner secondSpinner;
    public final com.google.android.material.switchmaterial.SwitchMaterial toggleFirst;
    public final com.google.android.material.switchmaterial.SwitchMaterial toggleSecond;
    public final com.google.android.material.switchmaterial.SwitchMaterial toggleThird;

    /**
     * Views arrive positionally in declaration order. A new view must be added to the parameter
     * list, the field list and every call of this constructor together.
     */
    public SettingsFormBinding(d_2 bindingComponent, View root
            , com.google.android.material.button.MaterialButton submitButton
            , android.widget.RadioButton optionFirst
            , android.widget.RadioButton optionSecond
            , android.widget.RadioGroup optionGroup
            , android.widget.Spinner firstSpinner
            , android.widget.Spinner secondSpinner
            , com.google.android.material.switchmaterial.SwitchMaterial toggleFirst
            , com.google.android.material.switchmaterial.SwitchMaterial toggleSecond
            , com.google.android.material.switchmaterial.SwitchMaterial toggleThird
            ) {
        super(1, root, bindingComponent);
        this.submitButton = submitButton;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.optionGroup = optionGroup;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.toggleFirst = toggleFirst;
        this.toggleSecond = toggleSecond;
        this.toggleThird = toggleThird;
    }

    /** The sheet that owns the form (the layout's fragment variable; no expression reads it). */
    public Object fragment;

    /**
     * Only stores the reference. Unlike the setters of sibling bindings, it sets no dirty flag and
     * calls neither d() nor p().
     */
    public void setFragment(Object fragment) {
        this.fragment = fragment;
    }

    /** Inflates or binds bottom_sheet_chart_settings. */
    public static SettingsFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558449, parent, attachToParent);
    }
}

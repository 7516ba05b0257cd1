/*
 * Abstract binding for the bottom_sheet_push_alerts layout: save and cancel buttons, two spinners,
 * two switches, two text inputs, a list and labels, plus five string variables and two Boolean
 * variables. Subclasses implement the setters, and the getters read the variables back. Several
 * getters do not read the field with the matching ordinal name, so code should go through the
 * getters rather than the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import databinding.BindingComponent;
import databinding.DataBindingUtil;

public abstract class FormBinding3 extends DataBindingUtil {
    public static final int NONE_ID = 0;
    /**
     * The field names cross over with the getters: firstValue is read by getValueTwo, secondValue
     * by getValueThree, and thirdValue by getValueOne. Only the fourth and fifth values line up.
     */
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    /**
     * Likewise, firstFlag is returned by getFlagTwo and secondFlag by getFlagOne. Both are boxed
     * and can be null before their setter runs.
     */
    public Boolean firstFlag;
    public Boolean secondFlag;
    public String fourthValue;
    public String fifthValue;
    public final MaterialButton saveButton;
    public final MaterialTextView titleLabel;
    public final MaterialButton cancelButton;
    public final LinearLayout rowOne;
    public final Spinner spinnerOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final RecyclerView listView;
    public final Spinner spinnerTwo;
    public final SwitchMaterial switchOne;
    public final SwitchMaterial switchTwo;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;

    public abstract void setValueFive(String str);

    public abstract void setValueFour(String str);

    public abstract void setFlagTwo(Boolean bool);

    public abstract void setValueOne(String str);

    public abstract void setValueTwo(String str);

    public abstract void setValueThree(String str);

    public abstract void setFlagOne(Boolean bool);

    /** The bound values under the names their setters use (SearchPanelBinding stores them so). */
    public String getValueOne() { return thirdValue; }

    /**
     * Reads firstValue, so renaming or reordering these fields must keep this crossover intact.
     */
    public String getValueTwo() { return firstValue; }

    /**
     * Reads secondValue, not thirdValue.
     */
    public String getValueThree() { return secondValue; }

    public String getValueFour() { return fourthValue; }

    public String getValueFive() { return fifthValue; }

    /**
     * Reads secondFlag, not firstFlag.
     */
    public Boolean getFlagOne() { return secondFlag; }

    /**
     * Reads firstFlag, the counterpart of getFlagOne.
     */
    public Boolean getFlagTwo() { return firstFlag; }

    public FormBinding3(BindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialTextView materialTextView, MaterialButton materialButton2, LinearLayout linearLayout, Spinner spinner, LinearLayout linearLayout2, LinearLayout linearLayout3, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, RecyclerView recyclerView, Spinner spinner2, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        super(0, view, bindingComponent);
        this.saveButton = materialButton;
        this.titleLabel = materialTextView;
        this.cancelButton = materialButton2;
        this.rowOne = linearLayout;
        this.spinnerOne = spinner;
        this.rowTwo = linearLayout2;
        this.rowThree = linearLayout3;
        this.inputOne = textInputEditText;
        this.inputTwo = textInputEditText2;
        this.listView = recyclerView;
        this.spinnerTwo = spinner2;
        this.switchOne = switchMaterial;
        this.switchTwo = switchMaterial2;
        this.labelOne = materialTextView2;
        this.labelTwo = materialTextView3;
        this.labelThree = materialTextView4;
    }

    /** Inflates or binds bottom_sheet_push_alerts. */
    public static FormBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the return. With attachToParent set to false, the
        // caller must add the root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558456, parent, attachToParent);
    }
}

/*
 * Abstract binding for a form screen that holds a final reference to each of its views, plus a
 * mutable AuthViewModel field. The constructor only stores the views it is handed and passes the
 * root view and component up to c0.o_2 with the value 2. inflate builds the layout and wraps its
 * root in FormBinding4Impl, the concrete class that must supply bindState.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.account.AuthViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormBinding4 extends c0.o_2 {
    public static final int INITIAL_STATE = 0;
    public AuthViewModel uiState;
    public final MaterialButton submitButton;
    public final TextInputEditText inputField;
    public final MaterialTextView messageText;
    public final Group contentGroup;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton cancelButton;
    public final TextInputLayout inputLayout;

    public abstract void bindState(AuthViewModel authViewModel);

    public FormBinding4(c0.d_2 bindingComponent, View view, MaterialButton materialButton, TextInputEditText textInputEditText, MaterialTextView materialTextView, Group group, CircularProgressIndicator circularProgressIndicator, MaterialButton secondMaterialButton, TextInputLayout textInputLayout) {
        super(2, view, bindingComponent);
        this.submitButton = materialButton;
        this.inputField = textInputEditText;
        this.messageText = materialTextView;
        this.contentGroup = group;
        this.progressIndicator = circularProgressIndicator;
        this.cancelButton = secondMaterialButton;
        this.inputLayout = textInputLayout;
    }

    /** Inflates bottom_sheet_depot_form (not a mapped data-binding layout) and binds its views. */
    public static FormBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The view is then added by hand only when asked and a parent exists, so a null
        // parent with attachToParent true returns a detached view.
        View view = inflater.inflate(de.oblefen.net.R.layout.bottom_sheet_depot_form, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new FormBinding4Impl(view);
    }
}

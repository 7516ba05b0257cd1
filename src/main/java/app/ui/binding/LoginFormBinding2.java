/*
 * Abstract binding for a login form. It holds email and password inputs with their layouts, submit
 * and cancel buttons, a progress indicator, error and hint texts and a container. It stores the
 * views a subclass passes in and exposes the AuthViewModel in the public state field. It leaves
 * binding that model to setState and offers a static inflate through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.AuthViewModel;

public abstract class LoginFormBinding2 extends c0.o_2 {
    public static final int NONE = 0;

    public final TextView hintText;

    public final MaterialButton submitButton;

    public final MaterialButton cancelButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final ConstraintLayout container;
    public final CircularProgressIndicator progressIndicator;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView errorText;

    /**
     * Never assigned in this class; binding the model is left to the subclass's setState.
     */
    public AuthViewModel state;

    /**
     * Arguments run submit button, email, password, cancel, container, progress, email layout,
     * password layout, error, hint; this differs from the field order, so the order here governs.
     */
    public LoginFormBinding2(c0.d_2 bindingComponent,
        View root, MaterialButton oSubmitButton, TextInputEditText oEmailInput, TextInputEditText oPasswordInput, MaterialButton oCancelButton,
        ConstraintLayout oContainer, CircularProgressIndicator oProgressIndicator, TextInputLayout oEmailLayout, TextInputLayout oPasswordLayout, TextView oErrorText, TextView oHintText) {
        // Passes 2 as the first super argument, the value SpinnerBinding calls localFieldCount.
        super(2, root, bindingComponent);
        this.submitButton = oSubmitButton;
        this.emailInput = oEmailInput;
        this.passwordInput = oPasswordInput;
        this.cancelButton = oCancelButton;
        this.container = oContainer;
        this.progressIndicator = oProgressIndicator;
        this.emailLayout = oEmailLayout;
        this.passwordLayout = oPasswordLayout;
        this.errorText = oErrorText;
        this.hintText = oHintText;
    }

    public abstract void setState(AuthViewModel vm);

    /** Inflates or binds bottom_sheet_login. */
    public static LoginFormBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to LoginFormBinding2 at this call, so the fixed layout id
        // must produce a binding of this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558452, parent, attachToParent);
    }
}

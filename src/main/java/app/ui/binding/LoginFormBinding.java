/*
 * Abstract holder for a login form's seven views, which subclasses fill from their resolved views:
 * two buttons, email and password fields, an error text, a progress indicator and a switch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import c0.d_2;
import c0.o_2;

public abstract class LoginFormBinding extends o_2 {
    public static final int LOCAL_ID = 0;
    public final TextInputEditText emailInput;
    public final TextView errorText;
    public final TextInputEditText passwordInput;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton registerButton;
    public final Switch rememberSwitch;
    public final MaterialButton signInButton;

    /**
     * Parameters map by position, not by type. The first button becomes signInButton and the
     * second registerButton; the first text field becomes emailInput and the second passwordInput.
     * Swapping two arguments of the same type still compiles but binds the wrong views.
     */
    public LoginFormBinding(d_2 obj, View view, MaterialButton button, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, MaterialButton button2, TextView textView, CircularProgressIndicator circularProgressIndicator, Switch switchView) {
        super(LOCAL_ID, view, obj);
        this.signInButton = button;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.registerButton = button2;
        this.errorText = textView;
        this.progressIndicator = circularProgressIndicator;
        this.rememberSwitch = switchView;
    }
}

/*
 * Single-argument callback tied to a BiometricDialog, with behaviour chosen by kind. Kind 0 takes
 * a Boolean and, when it is true, starts biometric authentication; kind 1 sets the given text as
 * the error on the email field, and every other kind sets it on the password field.
 */
package account.deletion;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.LoginFormBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldErrorCallback implements Function1<Object, Unit> {
    public final int kind;
    public final BiometricDialog owner;

    public FieldErrorCallback(BiometricDialog receiver, int i) {
        this.kind = i;
        this.owner = receiver;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // Unboxing fails on a null or non-Boolean value; false does nothing.
                boolean enabled = (Boolean) value;
                BiometricDialog dialog = this.owner;
                if (enabled) {
                    boolean success = dialog.getBiometricUtil().authenticate(dialog, new BiometricAuthCallback(dialog, 0), true);
                    // When authenticate returns false, the dialog's onSuccess callback runs if set
                    // and the dialog is dismissed; when it returns true, the dialog stays open.
                    if (!success) {
                        Function0<Unit> it = dialog.onSuccess;
                        if (it != null) {
                            it.invoke();
                        }

                        dialog.dismiss();
                    }
                }
                // A failed attempt (pendingDismiss) leaves the form open, so its message (the
                // sign-in's loginError, or the snackbar) stays in view and the user can try again.

                return Unit.INSTANCE;
            }
            case 1: {
                String error = (String) value;
                LoginFormBinding2 binding = this.owner.getLoginBinding();
                // With a null binding or layout the error is dropped silently; passing null as the
                // error clears a shown one, as TextInputLayout does.
                if (binding != null) {
                    TextInputLayout textInputLayout = binding.emailLayout;
                    if (textInputLayout != null) {
                        textInputLayout.setError(error);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                String error = (String) value;
                LoginFormBinding2 binding = this.owner.getLoginBinding();
                if (binding != null) {
                    TextInputLayout textInputLayout = binding.passwordLayout;
                    if (textInputLayout != null) {
                        textInputLayout.setError(error);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}

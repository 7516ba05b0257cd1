/*
 * Handles the clicks of the login dialog, chosen by mode. Mode 0 validates the typed e-mail and
 * password and starts a web sign-in. Mode 1 closes the dialog, mode 2 moves to registration while
 * keeping the typed e-mail, and any other value opens a forgot-password prompt. Validation errors
 * are published through the dialog's view model LiveData and are not shown directly here.
 */
package account.deletion

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import de.oblefen.net.R
import kotlinx.coroutines.launch
import app.account.WebSignInAction
import navigation.LoginNavigator

class AuthDialogClickListener(
    val dialog: BiometricDialog,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val b = dialog
                val viewModel = b.viewModel
                // Signals the click before validation, so observers see it even when the input is
                // rejected.
                viewModel.loginClicked.setValue(Unit)
                // The e-mail is checked first; a bad e-mail sets only emailError and the password
                // is never looked at.
                if (viewModel.userManager.isValidEmail(viewModel.email)) {
                    if (viewModel.password.isNotEmpty()) {
                        val signIn = WebSignInAction(viewModel)
                        viewModel.viewModelScope.launch { signIn(this) }
                    } else {
                        // An empty password sets both the password error and the register error to
                        // the same message.
                        viewModel.passwordError.setValue(viewModel.resources.getString(R.string.login_password_missing))
                        viewModel.registerError.setValue(viewModel.resources.getString(R.string.login_password_missing))
                    }
                } else {
                    viewModel.emailError.setValue(viewModel.resources.getString(R.string.login_email_invalid))
                }
                // Set on every path of mode 0, whether sign-in was launched or validation failed.
                b.pendingDismiss = true
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                val b = dialog
                // The registration registers the e-mail typed here, which the form's dismiss clears.
                val email = b.viewModel.email
                LoginNavigator.navigate(b, b.requireActivity())
                b.dismiss()
                // Runs after dismiss(), so the restored value is not cleared again by the dismiss.
                b.viewModel.updateEmail(email)
            }
            else -> {
                val b = dialog
                val context: Context? = b.context
                // A fragment with no context shows nothing.
                if (context != null) {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.simple_edit_text,
                        null
                    ) as LinearLayout
                    val alertDialog = AlertDialog.Builder(context, 2132017171)
                        .setTitle("Passwort vergessen?")
                        .setView(view)
                        .setMessage("Hier E-Mail für die Passwortwiederherstellung eintragen.")
                        .setPositiveButton("Jetzt verschicken", DialogClickListener(5))
                        .setNegativeButton(android.R.string.cancel, DialogClickListener(0))
                        .create()
                    alertDialog.show()
                    // The positive button's listener is replaced after show(), because getButton
                    // returns null before the dialog is shown. The replacement does not close the
                    // alert by itself, so the alert can stay open to show an invalid e-mail error.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        MultiActionClickListener(view, b, alertDialog, 0)
                    )
                }
            }
        }
    }
}

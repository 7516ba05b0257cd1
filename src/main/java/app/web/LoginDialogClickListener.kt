/*
 * Handles the login form's two buttons by kind: kind 0 only dismisses the dialog, and any other
 * kind checks the form before acting.
 */
package app.web

import android.view.View
import de.oblefen.net.R

class LoginDialogClickListener(
    val owner: ZeroLoginFragment,
    val kind: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.dismiss()
            else -> {
                val email = owner.binding?.emailInput?.text.toString()
                val password = owner.binding?.passwordInput?.text.toString()
                
                // Both fields must be non-empty; otherwise the error text asks for all fields and
                // the dialog stays open.
                if (email.isEmpty() || password.isEmpty()) {
                    owner.binding?.let { b ->
                        b.errorText?.text = owner.getString(R.string.err_fill_all_fields)
                    }
                } else {
                    // Valid input is posted to the view model as LoginParams with code 17, using
                    // the remember switch as saveLogin (false when there is no binding), and the
                    // dialog is then dismissed.
                    owner.userViewModel.mutableLoggedOut.value = LoginParams(
                        email,
                        17,
                        password,
                        owner.binding?.rememberSwitch?.isChecked ?: false
                    )
                    owner.dismiss()
                }
            }
        }
    }
}

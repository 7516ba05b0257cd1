/*
 * Handles the buttons of the password-creation sheet. Action 0 dismisses the sheet. Any other
 * action validates the entered password and, if it passes, starts web-user registration in the
 * view model's scope. Each validation error is written to both the password and the repeat error
 * fields.
 */
package de.oblefen.net.depots

import android.view.View
import androidx.lifecycle.viewModelScope
import app.account.RegisterWebUserJob
import de.oblefen.net.R
import kotlinx.coroutines.launch

class PasswordDialogClickListener(
    val dialog: PasswordCreateBottomSheetFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // The progress status is shown before validation, so it appears even when
                // validation then fails.
                dialog.binding?.statusView?.setText(dialog.resources.getString(R.string.in_progess))
                dialog.binding?.statusView?.setTextColor(dialog.resources.getColor(R.color.toolbar_menu_text, null))

                val viewModel = dialog.viewModel
                // Signals the click on every press, before any check runs.
                viewModel.loginClicked.value = Unit
                val passwordError = viewModel.passwordError
                val passwordRepeatError = viewModel.registerError

                // The checks run in the order empty, mismatch, length, and the first one that
                // fails sets both error fields to the same message. For example, password and
                // emailConfirmation both "abcdefgh" pass all three, while both "abc" fail only the
                // length check.
                if (viewModel.password.isNotEmpty() && viewModel.emailConfirmation.isNotEmpty()) {
                    if (viewModel.password == viewModel.emailConfirmation) {
                        // Both entries need at least 8 characters
                        if (viewModel.password.length >= 8 && viewModel.emailConfirmation.length >= 8) {
                            // viewModelScope is cancelled when the view model is cleared, not when
                            // the dialog is dismissed.
                            viewModel.viewModelScope.launch {
                                RegisterWebUserJob(viewModel)()
                            }
                        } else {
                            passwordError.value = viewModel.resources.getString(R.string.password_error_too_short)
                            passwordRepeatError.value = viewModel.resources.getString(R.string.password_error_too_short)
                        }
                    } else {
                        passwordError.value = viewModel.resources.getString(R.string.password_error_mismatch)
                        passwordRepeatError.value = viewModel.resources.getString(R.string.password_error_mismatch)
                    }
                } else {
                    passwordError.value = viewModel.resources.getString(R.string.login_password_missing)
                    passwordRepeatError.value = viewModel.resources.getString(R.string.login_password_missing)
                }
            }
        }
    }
}

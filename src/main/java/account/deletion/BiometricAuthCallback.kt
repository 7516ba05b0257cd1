/*
 * Reacts to biometric prompt results for the login dialog in two modes. Mode 0 switches the
 * dialog's biometric login setting and closes the dialog itself. Any other mode reports errors and
 * failed attempts to the activity's UserViewModel. On success it rechecks the login state and
 * leaves closing to the dialog's pending-dismiss flag.
 */
package account.deletion

import androidx.biometric.BiometricPrompt
import app.account.UserViewModel
import extensions.getUserViewModel

class BiometricAuthCallback(
    val dialog: BiometricDialog,
    val mode: Int,
) : BiometricPrompt.AuthenticationCallback() {

    private fun doNothing() {}

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (mode) {
            0 -> {
                val b = dialog
                // An error while biometric login is enabled switches it off instead of reporting a
                // failure; the dialog is dismissed in both cases.
                if (b.biometricUtil.isLoginEnabled()) {
                    b.biometricUtil.setLoginEnabled(false)
                } else {
                    b.activity?.let {
                        getUserViewModel(it)
                            ?.let { viewModel -> UserViewModel.reportFailure(viewModel) }
                    }
                }
                b.dismiss()
            }
            else -> {
                dialog.activity?.let {
                    getUserViewModel(it)
                        ?.let { viewModel -> UserViewModel.reportFailure(viewModel) }
                }
            }
        }
    }

    override fun onAuthenticationFailed() {
        when (mode) {
            // Mode 0 ignores a single unrecognised attempt, and the prompt stays open for another
            // try.
            0 -> {}
            else -> {
                dialog.activity?.let {
                    getUserViewModel(it)
                        ?.let { viewModel -> UserViewModel.reportFailure(viewModel) }
                }
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (mode) {
            0 -> {
                val b = dialog
                // Set before onSuccess runs, so the callback already sees the user as
                // authenticated.
                b.biometricUtil.authenticated = true
                b.biometricUtil.setLoginEnabled(true)
                b.onSuccess?.invoke()
                b.dismiss()
            }
            else -> {
                val b = dialog
                b.biometricUtil.authenticated = true
                b.activity?.let {
                    getUserViewModel(it)
                        ?.checkLoginState()
                }
                b.pendingDismiss = true
            }
        }
    }
}

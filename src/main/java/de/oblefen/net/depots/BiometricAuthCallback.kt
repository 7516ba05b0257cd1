/*
 * Routes the outcome of a biometric prompt to one of three host fragments, chosen by kind. On
 * success, kind 0 and kind 1 mark the host's biometric util authenticated and reload data. The
 * sheet host instead enables biometrics, runs its callback and dismisses itself. On error, the
 * hosts go home, recheck login, or disable biometrics and dismiss.
 */
package de.oblefen.net.depots

import androidx.biometric.BiometricPrompt
import de.oblefen.net.NavigationBaseActivity

/**
 * kind picks the host type: 0 is DepotDetailBaseFragment, 1 is DepotsMainFragment, and any other
 * value is PasswordCreateBottomSheetFragment. A mismatched host throws ClassCastException.
 */
class BiometricAuthCallback(private val host: androidx.fragment.app.Fragment, private val kind: Int) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Each branch casts host to the type that matches kind, so the cast is the only check that
        // the pairing is right.
        when (this.kind) {
            0 -> {
                val h = this.host
                h as DepotDetailBaseFragment
                h.biometricUtil.authenticated = true
                h.userViewModel.reload()
                h.loadData(false)
            }
            1 -> {
                val h = this.host
                h as DepotsMainFragment
                // Biometrics are switched on before the authenticated flag is set and the view
                // model reloads.
                h.obtainBiometricUtil().setBiometricEnabled(true)
                h.obtainBiometricUtil().authenticated = true
                h.viewModel.reload()
            }
            else -> {
                val h = this.host
                h as PasswordCreateBottomSheetFragment
                h.biometricUtil.setBiometricEnabled(true)
                // onSuccess is optional, and the sheet is dismissed whether or not a callback was
                // set.
                h.onSuccess?.invoke()
                h.dismiss()
            }
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (this.kind) {
            0 -> {
                (this.host as DepotDetailBaseFragment)
                    .activity
                    .let {
                        (it as NavigationBaseActivity).showHome()
                    }
                return
            }
            1 -> {
                (this.host as DepotsMainFragment).viewModel.checkLoginState()
                return
            }
            else -> {
                (this.host as PasswordCreateBottomSheetFragment).apply {
                    // A cancelled or failed scan in the creation sheet leaves biometrics disabled
                    // before closing it.
                    biometricUtil.setBiometricEnabled(false)
                    dismiss()
                }
                return
            }
        }
    }

    /**
     * Left empty, so a rejected attempt changes no host state; only success and error do.
     */
    override fun onAuthenticationFailed() {

    }

}

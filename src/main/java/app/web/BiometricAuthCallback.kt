package app.web

import androidx.biometric.BiometricPrompt
import app.account.UserViewModel
import app.biometric.BiometricHelper

/**
 * Receives the biometric prompt result started in tryAutoLogin and carries the stored credentials
 * through it.
 */
class BiometricAuthCallback(
    val owner: ZeroHolderFragment,
    val userName: String,
    val password: String
) : BiometricPrompt.AuthenticationCallback() {
    
    /**
     * On success, the same params go forward as on the non-biometric path in tryAutoLogin.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        ((owner.biometricServiceLazy as Lazy<*>).value as BiometricHelper).setBiometricEnabled(true)
        owner.userViewModel.checkLoginState()
        
        // Mark as authenticated with biometric
        ((owner.biometricServiceLazy as Lazy<*>).value as BiometricHelper).authenticated = true
        
        owner.showNextScreen(LoginParams(
            userName,
            17,
            password,
            true
        ))
    }
    
    /**
     * Only an error reports a failure to the view model and falls back. A plain failed match
     * leaves the prompt open for another try (below).
     */
    override fun onAuthenticationError(i: Int, errString: CharSequence) {
        UserViewModel.reportFailure(owner.userViewModel)
        owner.showNextScreen(LoginParams(null, 62, null, false))
    }
    
    override fun onAuthenticationFailed() {
    }
}

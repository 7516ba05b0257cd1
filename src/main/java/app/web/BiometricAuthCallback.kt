package app.web

import app.account.AuthViewModelHelper
import app.biometric.BiometricHelper

/**
 * Receives the biometric prompt result started in tryAutoLogin and carries the stored credentials
 * through it.
 */
class BiometricAuthCallback(
    val owner: ZeroHolderFragment,
    val userName: String,
    val password: String
) : com.bumptech.glide.d_2() {
    
    /**
     * On success, the same params go forward as on the non-biometric path in tryAutoLogin.
     */
    override fun onAuthenticationSucceeded(result: t.q_2) {
        ((owner.biometricServiceLazy as wb.g_2<*>).value as BiometricHelper).setBiometricEnabled(true)
        owner.userViewModel.checkLoginState()
        
        // Mark as authenticated with biometric
        ((owner.biometricServiceLazy as wb.g_2<*>).value as BiometricHelper).authenticated = true
        
        owner.showNextScreen(LoginParams(
            userName,
            17,
            password,
            true
        ))
    }
    
    /**
     * Only an error reports a failure to the view model. A plain failed match just falls back
     * below.
     */
    override fun onAuthenticationError(i: Int, errString: CharSequence) {
        AuthViewModelHelper.reportFailure(owner.userViewModel)
        owner.showNextScreen(LoginParams(null, 62, null, false))
    }
    
    override fun onAuthenticationFailed() {
        owner.showNextScreen(LoginParams(null, 62, null, false))
    }
}

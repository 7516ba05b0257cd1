package app.settings

import androidx.biometric.BiometricPrompt
import androidx.preference.SwitchPreferenceCompat
import de.oblefen.net.R

class BiometricAuthCallback(
    private val switchPreference: SwitchPreferenceCompat?,
    private val settingsFragment: SettingsFragment
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * An error ends the prompt: the switch turns off, biometrics are disabled, user data reloads
     * and an aborted message shows, whatever the errorCode. A finger that is not recognised
     * (onAuthenticationFailed) leaves the prompt open for the next attempt.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        switchPreference?.isChecked = false
        settingsFragment.biometricHelper.setEnabled(false)
        settingsFragment.userViewModel.reload()
        settingsFragment.userViewModel.showSnackBarMessage(settingsFragment.userViewModel.resources.getString(R.string.abortedByUser))
    }

    /**
     * On success the switch is left as it is.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        settingsFragment.biometricHelper.setEnabled(true)
    }
}

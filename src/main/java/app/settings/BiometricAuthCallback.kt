package app.settings

import androidx.preference.SwitchPreferenceCompat
import com.bumptech.glide.d_2
import de.oblefen.net.R
import t.q_2

class BiometricAuthCallback(
    private val switchPreference: SwitchPreferenceCompat?,
    private val settingsFragment: SettingsFragment
) : d_2() {

    /**
     * Errors and failures are handled alike: the switch turns off, biometrics are disabled, user
     * data reloads and an aborted message shows, whatever the errorCode.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        switchPreference?.t(false)
        settingsFragment.biometricHelper.setEnabled(false)
        settingsFragment.userViewModel.reload()
        settingsFragment.userViewModel.showSnackBarMessage(settingsFragment.userViewModel.resources.getString(R.string.abortedByUser))
    }

    override fun onAuthenticationFailed() {
        switchPreference?.t(false)
        settingsFragment.biometricHelper.setEnabled(false)
        settingsFragment.userViewModel.reload()
        settingsFragment.userViewModel.showSnackBarMessage(settingsFragment.userViewModel.resources.getString(R.string.abortedByUser))
    }

    /**
     * On success the switch is left as it is.
     */
    override fun onAuthenticationSucceeded(result: q_2) {
        settingsFragment.biometricHelper.setEnabled(true)
    }
}

/*
 * Decides whether a biometric prompt may be offered and, if so, shows it, with the on/off state
 * kept in a PreferenceStore. canUseBiometric combines the app state from MainActivity and
 * PushAlertManager, hardware support, a stored user with a password, and the stored flags.
 * authenticate calls it and builds the prompt from it. The in-memory authenticated flag, set by
 * callers, stops a second prompt on resume. The remaining members are aliases onto these paths.
 */
package app.biometric

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.actions.PreferenceStore
import app.actions.PushAlertManager
import app.actions.ResourceProvider
import com.google.gson.Gson
import de.oblefen.net.R
import de.oblefen.net.data.model.User
import de.oblefen.net.ui.activity.MainActivity
import java.text.ParseException

class BiometricHelper(
    val prefs: PreferenceStore,
    private val resources: ResourceProvider,
) {

    /**
     * This is only read when isResumed is true. Once it is set, canUseBiometric refuses on resume,
     * so the user is not asked again in the same session.
     */
    var authenticated = false

    val preferences: PreferenceStore get() = prefs

    /**
     * Both keys are written, so any call, even with false, makes isFirstEnroll return false
     * afterwards.
     */
    fun setBiometricEnabled(enabled: Boolean) {
        prefs.putBoolean("pref_key_biometric_auth", enabled)
        prefs.putBoolean("pref_key_biometric_first_enroll", enabled)
    }

    /**
     * This is true only while the first-enroll key has never been written, whatever value it would
     * hold.
     */
    fun isFirstEnroll() =
        !prefs.contains("pref_key_biometric_first_enroll")

    fun canUseBiometric(context: Context, isResumed: Boolean): Boolean {
        // This passes only when the activity is active, the app was not reopened via a push alert,
        // and either this is not a resume or no authentication has happened yet.
        if (MainActivity.isActive && !PushAlertManager.isAppReOpened && (!isResumed || !authenticated)) {
            var biometricBundle = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

            // 0 is BiometricManager's success code, meaning strong biometrics are available and
            // enrolled.
            if (biometricBundle == 0) {
                val userJson = prefs.getString("UserDataStore.SERIALIZED_WEB_USER_KEY", "")

                if (userJson.isNotEmpty()) {
                    try {
                        val user = Gson().fromJson(userJson, User::class.java)
                        val password = user.password

                        // On first enroll the prompt is allowed even though the enabled flag is
                        // still false, so the user can be offered the opt-in; after that the flag
                        // decides. For example, with a password set and the key absent this
                        // returns true, but once the key has been written with false it returns
                        // false.
                        return (!password.isNullOrEmpty()
                                && (isFirstEnroll() || prefs.getBoolean("pref_key_biometric_auth", false)))
                    } catch (e: ParseException) {}
                }
            }

            return false
        }

        return false
    }

    fun authenticate(
        fragment: Fragment,
        callback: BiometricPrompt.AuthenticationCallback,
        isResumed: Boolean,
    ): Boolean {
        // This value is returned whether or not the prompt is actually started below.
        val canUseBiometric = canUseBiometric(fragment.requireContext(), isResumed)

        if (canUseBiometric && fragment.activity != null) {
            var string = resources.loadString(R.string.biometric_authenticate_text)
            // First enroll uses the authenticate text and the new-enable title; later runs use the
            // enable text and the enable title.
            if (!isFirstEnroll()) {
                string = resources.loadString(R.string.biometric_enable_prompt_text)
            }
            val stringResId = if (!isFirstEnroll()) R.string.biometric_enable_prompt_title
                    else R.string.new_biometric_enable_prompt_title
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(resources.loadString(R.string.biometric_enter_password))
                .setSubtitle(resources.loadString(stringResId))
                .setNegativeButtonText(string)
                .build()

            // Committing a transaction after state is saved throws, so this case only logs.
            if (fragment.childFragmentManager.isStateSaved) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            } else {
                val executor = ContextCompat.getMainExecutor(fragment.requireContext())
                // Callbacks run on the main thread through the main executor.
                BiometricPrompt(fragment, executor, callback).authenticate(promptInfo)
            }
        }

        return canUseBiometric
    }

    fun showPrompt(fragment: Fragment, callback: BiometricPrompt.AuthenticationCallback, isResumed: Boolean): Boolean =
        authenticate(fragment, callback, isResumed)

    /** Biometric login is on: the stored password may be unlocked by the prompt. */
    fun isLoginEnabled(): Boolean = prefs.getBoolean("pref_key_biometric_auth", false)

    fun setLoginEnabled(enabled: Boolean) = setBiometricEnabled(enabled)

    fun setEnabled(enabled: Boolean) = setBiometricEnabled(enabled)

    var isBiometricEnabled: Boolean
        get() = isLoginEnabled()
        /**
         * The setter is renamed because its default JVM name would clash with
         * setBiometricEnabled(Boolean).
         */
        @JvmName("updateBiometricEnabled") set(value) = setBiometricEnabled(value)

    var isAuthenticated: Boolean
        get() = authenticated
        /**
         * The setter is renamed because the authenticated property already generates
         * setAuthenticated on the JVM.
         */
        @JvmName("updateAuthenticated") set(value) {
            authenticated = value
        }
}

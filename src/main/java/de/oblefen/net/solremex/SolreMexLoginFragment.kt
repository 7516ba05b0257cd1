/*
 * A login screen whose three buttons open login, registration or Google sign-in, and which asks
 * for biometric authentication each time it resumes. setButtonActions gives each button a
 * SolreMexLoginClickListener with a kind number that selects one of the companion's click
 * functions. A successful prompt asks the user view model to check the login state and then marks
 * the helper authenticated. A rejected attempt or an error reports a failure, except an error on
 * first enrolment, which turns biometrics off and checks the login state instead.
 */
package de.oblefen.net.solremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.biometric.BiometricHelper
import androidx.biometric.BiometricPrompt
import app.ui.binding.NotificationBinding
import de.oblefen.net.R
import de.oblefen.net.data.remote.service.HttpApi
import app.account.UserViewModel
import extensions.getUserViewModel
import extensions.openLogin
import navigation.LoginNavigator
import org.koin.core.component.inject

class SolreMexLoginFragment : SolreMexBaseFragment<NotificationBinding>() {

    companion object {

        const val TAG = "SolreMexLoginFragment"

        /** The login button (SolreMexLoginClickListener kind 0). */
        @JvmStatic
        fun onPrimaryActionClick(fragment: SolreMexLoginFragment, view: View?) = openLogin(fragment.requireActivity(), null)

        /** The registration button (kind 1). */
        @JvmStatic
        fun onSecondaryActionClick(fragment: SolreMexLoginFragment, view: View?) = LoginNavigator.navigate(fragment, fragment.requireActivity())

        /** The Google sign-in button (kind 2). */
        @JvmStatic
        fun onGoogleSignInClick(fragment: SolreMexLoginFragment, view: View?) = fragment.httpApi.startGoogleSSO(fragment.requireActivity())
    }

    override var binding: NotificationBinding? = null

    override fun tag(): String = TAG
    private val biometricUtil: BiometricHelper by inject()
    private val httpApi: HttpApi by inject()
    override var assetName: String = resourcesUtil.getString(R.string.push_all_forms)

    private fun setButtonActions() {

        // The second, third and first buttons get kinds 0, 1 and 2, so button names and kind
        // numbers do not line up.
        binding?.notificationIcon?.secondButton?.setOnClickListener(SolreMexLoginClickListener(this, 0))

        binding?.notificationIcon?.thirdButton?.setOnClickListener(SolreMexLoginClickListener(this, 1))

        binding?.notificationIcon?.firstButton?.setOnClickListener(SolreMexLoginClickListener(this, 2))


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        // The base onResume runs first, so a stale-data reload may start before the prompt shows.
        super.onResume()

        biometricUtil.authenticate(this, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {

                if (biometricUtil.isFirstEnroll()) {
                    biometricUtil.setBiometricEnabled(false)
                    activity?.let {
                        getUserViewModel(it).checkLoginState()
                    }
                } else {
                    activity?.let {
                        UserViewModel.reportFailure(getUserViewModel(it))
                    }
                }

            }

            // BiometricPrompt calls this for each rejected attempt while the prompt stays open, so
            // one prompt can report several failures.
            override fun onAuthenticationFailed() {
                activity?.let {
                    UserViewModel.reportFailure(getUserViewModel(it))
                }
            }

            // The login state check is requested before authenticated is set to true.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                activity?.let {
                    getUserViewModel(it).checkLoginState()

                }
                // Set even when the fragment has no activity and the login check is skipped.
                biometricUtil.authenticated = true
            }
        }, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setButtonActions()
    }
}

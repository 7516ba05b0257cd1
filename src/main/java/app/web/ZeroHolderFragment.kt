/*
 * Copies URLs and texts from Firebase Remote Config, plus the baseData argument, into companion
 * fields that the landing screens read. tryAutoLogin then looks for stored credentials, and
 * showNextScreen turns the resulting LoginParams into a hosted screen or a message. Stored
 * credentials go through a biometric prompt first when BiometricHelper allows it, and
 * BiometricAuthCallback calls back into showNextScreen. Logged-out events from the shared view
 * model are observed for the lifetime of the view.
 */
package app.web

import app.account.AuthViewModel
import app.serialization2.ActionFunction1
import app.base.AssetNamed
import app.base.SecureBaseFragment
import app.biometric.BiometricHelper
import app.helpers.ListBuilder
import app.loading.LiveDataObserver
import account.deletion.TaskRunner
import app.ui.binding.FragmentHostBindingBase
import extensions.getUserViewModel
import crypto.AesCrypto
import de.oblefen.net.R
import de.oblefen.net.data.model.BaseData
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Hosts the login flow. It picks the landing page, the web view or a message, and places it in
 * the layout's fragment container.
 */
class ZeroHolderFragment : SecureBaseFragment(), AssetNamed {
    
    /**
     * These are static values filled in onCreateView and read by ZeroLandingFragment and
     * ZeroLandingClickListener. They stay null or empty until a holder view has been created, and
     * each new holder overwrites them.
     */
    companion object {
        var baseData: BaseData? = null
        var zeroLoginUrl = ""
        var zeroTrackingRegisterUrl = ""
        var zeroTrackingMoreInfoUrl = ""
        var zeroLoginCheckApiRoute = ""
        var zeroLogoutCheckApiRoute = ""
        var zeroBuyUrlSuffix = ""
        var zeroTrackingAnotherBrokerUrl = ""
        var zeroAnotherBrokerUrl = ""
        var zeroAnotherBrokerText = ""
    }
    
    lateinit var userViewModel: AuthViewModel
    /**
     * Holds the root view height captured in onResume. It stays 0 until the view has been
     * measured, and while it is 0 onHiddenChanged posts nothing.
     */
    var webViewHeight = 0
    var binding: FragmentHostBindingBase? = null
    /**
     * True when the view was recreated from saved state, so the next time the fragment is unhidden
     * it repeats tryAutoLogin once.
     */
    var refreshOnShow = false
    val handler = Handler(Looper.getMainLooper())
    
    /**
     * Read through Lazy.value and cast: kind 0 supplies the AesCrypto that decrypts the stored
     * password, and kind 1 supplies the BiometricHelper, which is public because
     * BiometricAuthCallback also reads it.
     */
    private val loginServiceLazy = com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, LazyKoinProvider(this, 0))
    val biometricServiceLazy = com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, LazyKoinProvider(this, 1))
    
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val arguments = this.arguments
        baseData = if (arguments != null) arguments.getParcelable<BaseData>("baseData") else null
        
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        zeroLoginUrl = remoteConfig.getString("zero_webview_login_url")
        remoteConfig.getString("zero_webview_register_url")
        remoteConfig.getString("zero_webview_more_info_url")
        zeroTrackingRegisterUrl = remoteConfig.getString("zero_webview_tracking_register_url")
        zeroTrackingMoreInfoUrl = remoteConfig.getString("zero_webview_tracking_more_info_url")
        zeroLoginCheckApiRoute = remoteConfig.getString("zero_webview_login_check_api_route")
        zeroLogoutCheckApiRoute = remoteConfig.getString("zero_webview_logout_check_api_route")
        remoteConfig.getString("zero_webview_landing_header_text")
        remoteConfig.getString("zero_webview_landing_info_text")
        zeroBuyUrlSuffix = remoteConfig.getString("zero_webview_buy_url_suffix")
        zeroTrackingAnotherBrokerUrl = remoteConfig.getString("zero_webview_tracking_another_broker_url")
        zeroAnotherBrokerUrl = remoteConfig.getString("zero_webview_another_broker_url")
        zeroAnotherBrokerText = remoteConfig.getString("zero_webview_another_broker_text")
        
        val binding = FragmentHostBindingBase.ID_DEFAULT
        val dataBinderMapperImpl = c0.e_2.a
        val z = c0.o_2.j(inflater, 2131558554, group, false, null) as FragmentHostBindingBase

        this.binding = z
        return z.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        
        // A z of false means the fragment became visible again; the flag is cleared after one
        // retry, so later shows do not repeat it.
        if (!z && refreshOnShow) {
            tryAutoLogin()
            refreshOnShow = false
        }
        
        if (!z && webViewHeight > 0) {
            // Posting to the main-thread handler makes the TaskRunner run after this callback
            // returns rather than inside it.
            handler.post(TaskRunner(this, 6))
        }
    }

    override fun onResume() {
        super.onResume()
        this.webViewHeight = this.binding?.e?.height ?: 0
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        
        val activity = getActivity()
        if (activity != null) {
            this.userViewModel = getUserViewModel(activity)
        }
        
        this.refreshOnShow = bundle != null
        tryAutoLogin()
        
        // This line reads the lateinit userViewModel, which is only assigned when an activity is
        // attached. Because the observer is bound to viewLifecycleOwner, it stops with the view.
        this.userViewModel.loggedOut.observe(viewLifecycleOwner, LiveDataObserver(ActionFunction1(this, 10), 2))
    }

    override fun tag(): String = "ZeroHolderBaseFragment"

    fun tryAutoLogin() {
        val username = preferencesUtil.getString("zero_username", "")
        // The username is passed to decrypt together with the stored zero_password value;
        // ZeroLoginFragment makes the same call to prefill its password field.
        val password = ((loginServiceLazy as Lazy<*>).value as AesCrypto).decrypt(
            username,
            preferencesUtil.getString("zero_password", "")
        )
        
        // If either credential is missing, the result is LoginParams with code 62 and no
        // credentials. Otherwise the credentials go through the biometric prompt when
        // canUseBiometric allows it, or are passed on directly with code 17 and saveLogin true.
        if (username.length <= 0 || password.length <= 0) {
            showNextScreen(LoginParams(null, 62, null, false))
        } else if (((biometricServiceLazy as Lazy<*>).value as BiometricHelper).canUseBiometric(requireContext(), true)) {
            ((biometricServiceLazy as Lazy<*>).value as BiometricHelper)
                .authenticate(this, BiometricAuthCallback(this, username, password), true)
        } else {
            showNextScreen(LoginParams(username, 17, password, true))
        }
    }

    fun showNextScreen(params: LoginParams) {
        // The cases are tested in order, so showLanding wins over showWebView. The else case only
        // shows params.message and returns null, so no transaction runs and the current child
        // stays in place.
        val fragment: Fragment? = when {
            params.showLanding -> {
                ZeroLandingFragment().apply {
                    arguments = Bundle().apply { 
                        putBoolean("calledFromOutside", false) 
                    }
                }
            }
            params.showWebView -> {
                val bData = baseData
                val username = params.username
                val password = params.password
                
                ZeroWebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString("username", username)
                        putString("password", password)
                        putBoolean("saveLogin", params.saveLogin)
                        putParcelable("baseData", bData)
                    }
                }
            }
            else -> {
                activity?.let { a ->
                    ListBuilder.show(this, a, params.message)
                }
                null
            }
        }
        
        if (fragment != null) {
            val fragmentManager = childFragmentManager
            androidx.fragment.app.a_2(fragmentManager).apply {
                f = FragmentTransaction.TRANSIT_FRAGMENT_FADE
                // Op 2 replaces the current child in the container, so only one screen is hosted at a
                // time.
                d(R.id.card_container_layout, fragment, null, 2)
                g()
            }
        }
    }
}

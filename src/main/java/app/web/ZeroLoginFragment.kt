/*
 * Shows the login form prefilled from stored preferences and turns an incoming message argument
 * into error text. The username and the remember switch's state come from PrefsStore, and the
 * password is decrypted with AesCrypto using the username. The sign-in button's
 * LoginDialogClickListener posts the entered data to the shared AuthViewModel.
 */
package app.web

import app.account.AuthViewModel
import app.actions.PrefsStore
import app.ui.binding.LoginFormBinding
import extensions.getUserViewModel
import crypto.AesCrypto
import com.google.android.material.progressindicator.CircularProgressIndicator
import de.oblefen.net.R
import de.oblefen.net.depots.DepotBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ZeroLoginFragment : DepotBaseFragment<LoginFormBinding>() {
    /**
     * Uses binding!!, so it may only be read while the view exists; at any other time it throws
     * NullPointerException.
     */
    override val progressIndicator: CircularProgressIndicator get() = binding!!.progressIndicator
    
    lateinit var userViewModel: AuthViewModel
    override var binding: LoginFormBinding? = null
    lateinit var messageText: String
    /**
     * Resolved once when the fragment is constructed, and returned as assetName.
     */
    private val title = resourcesUtil.getString(R.string.app_zurobox_title)
    private val trackable = true
    
    /**
     * Kind 0 resolves PrefsStore and kind 1 resolves AesCrypto; both are read through Lazy.value
     * and cast.
     */
    private val prefsServiceLazy = com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 0))
    @JvmField val cryptoServiceLazy = com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 1))
    
    fun preferences(): PrefsStore = (prefsServiceLazy as Lazy<*>).value as PrefsStore
    
    override val assetName: String get() = title
    override val shouldTrack: Boolean = trackable

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val layoutInflater = getLayoutInflater()
        val binding2 = LoginFormBinding.LOCAL_ID
        val dataBinderMapperImpl = c0.e_2.a
        val k = c0.o_2.j(layoutInflater, 2131558556, group, false, null) as LoginFormBinding

        this.binding = k
        return k.e
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        
        val activity = getActivity()
        if (activity != null) {
            this.userViewModel = getUserViewModel(activity)
        }
        
        val arguments = getArguments()
        // Missing arguments and a missing message key both give an empty string, which leaves the
        // error text untouched.
        this.messageText = if (arguments != null) arguments.getString("message", "") ?: "" else ""
        
        val kVar = this.binding
        if (kVar != null) {
            // Sign-in uses kind 1, which validates and posts the form; register uses kind 0, which
            // only dismisses the dialog.
            val n2Var = LoginDialogClickListener(this, 1)
            kVar.signInButton.setOnClickListener(n2Var)
            
            val n2Var2 = LoginDialogClickListener(this, 0)
            kVar.registerButton.setOnClickListener(n2Var2)
            
            if (this.messageText.length > 0) {
                val lStr = this.messageText
                // Known exception names are matched case-sensitively anywhere in the message and
                // replaced by a localized string. For example, a message containing
                // NotAuthorizedException shows login_not_authorized, while any other message is
                // shown unchanged.
                if (lStr.contains("NotAuthorizedException", false)) {
                    this.messageText = getString(R.string.login_not_authorized)
                } else if (this.messageText.contains("UserNotFoundException", false)) {
                    this.messageText = getString(R.string.login_no_user)
                }
                
                val str = this.messageText
                kVar.errorText.text = str
            }
            
            // The switch starts checked when zero_autologin has never been stored.
            val a1 = preferences().getBoolean("zero_autologin", true)
            kVar.rememberSwitch.apply {
                isChecked = a1
                setOnCheckedChangeListener(CheckedChangeListener(this@ZeroLoginFragment, 0))
            }
        }
        
        val sVar3 = preferences().getString("zero_username", "")
        this.binding?.emailInput?.setText(sVar3)
        
        // When the stored username is empty, the password field is left blank and decrypt is not
        // called.
        if (sVar3.length > 0) {
            val sVar4 = ((cryptoServiceLazy as Lazy<*>).value as AesCrypto).decrypt(
                sVar3,
                preferences().getString("zero_password", "")
            )
            this.binding?.passwordInput?.setText(sVar4)
        }
    }
}

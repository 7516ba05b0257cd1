/*
 * Presents a login form as a depot fragment and opens the biometric prompt as soon as the view is
 * set up. onCreateView inflates and keeps the binding. onViewCreated binds the view model to it,
 * runs setupView, and routes the view model's login-state, field-error and login-error streams
 * into FieldErrorCallback instances. dismiss clears the entered credentials and error so the form
 * starts empty the next time it opens.
 */
package account.deletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import commodity.LiveDataObserverWrapper
import de.oblefen.net.R
import de.oblefen.net.depots.DepotBaseFragment
import app.ui.binding.LoginFormBinding2

class BiometricDialog(@JvmField val onSuccess: (() -> Unit)? = null) : DepotBaseFragment<LoginFormBinding2>() {
    /**
     * Each holder is built once on first access, and a lock makes concurrent first reads share
     * that one instance.
     */
    val userManager: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyProvider(this, 0))
    val biometricHolder: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyProvider(this, 1))
    val resourceHolder: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyProvider(this, 2))
    override val assetName = resourcesUtil.loadString(R.string.asset_biometric_dialog)
    override val shouldTrack = true
    var loginBinding: LoginFormBinding2? = null
    override var binding: LoginFormBinding2?
        get() = loginBinding
        // Assignments from outside only clear the binding; it is set in onCreateView
        set(value) {
            loginBinding = null
        }
    @JvmField
    var pendingDismiss = false

    /**
     * The parent dismisses first; then email, password, login error and the remember-login choice
     * are reset, so reopening shows no stale input or message.
     */
    override fun dismiss() {
        super.dismiss()
        val model = viewModel
        model.updateEmail("")
        model.password = ""
        model.loginError.setValue(null)
        model.resetRememberLogin()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val vb = LoginFormBinding2.inflate(inflater, group, false)
        // Without a lifecycle owner, LiveData used in the layout's bindings would not push updates
        // into the views.
        vb.lifecycleOwner = this
        loginBinding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The view model is attached before setupView and the observers run, so views they touch
        // already show the current state.
        loginBinding?.setState(viewModel)
        setupView()
        super.observeData()
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment lives on.
        viewModel.loggedInStateObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(FieldErrorCallback(this@BiometricDialog, 0), 1))
        viewModel.emailErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(FieldErrorCallback(this@BiometricDialog, 1), 1))
        viewModel.passwordErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(FieldErrorCallback(this@BiometricDialog, 2), 1))
        // A failed sign-in's message shows on the password field, as the local checks' errors do.
        viewModel.loginError.observe(viewLifecycleOwner, LiveDataObserverWrapper(FieldErrorCallback(this@BiometricDialog, 2), 1))
        // The binding's cancelButton is the button it enables once the form can be submitted: it
        // logs in, and submitButton closes the form.
        loginBinding?.cancelButton?.setOnClickListener(AuthDialogClickListener(this@BiometricDialog, 0))
    }

    override fun setupView() {
        super.setupView()
        startDepotCollection()
        loginBinding?.submitButton?.setOnClickListener(AuthDialogClickListener(this@BiometricDialog, 1))
        loginBinding?.errorText?.setOnClickListener(AuthDialogClickListener(this@BiometricDialog, 2))
        loginBinding?.hintText?.setOnClickListener(AuthDialogClickListener(this@BiometricDialog, 3))
        // The flag is cleared before the prompt opens, so an earlier successful authentication is
        // not taken as this one.
        biometricUtil.isAuthenticated = false
        biometricUtil.showPrompt(this@BiometricDialog, BiometricAuthCallback(this@BiometricDialog, 1), true)
    }

    /**
     * This throws if read before onCreateView has stored the binding, or after the binding has
     * been cleared.
     */
    override val progressIndicator: CircularProgressIndicator
        get() = loginBinding!!.progressIndicator
}

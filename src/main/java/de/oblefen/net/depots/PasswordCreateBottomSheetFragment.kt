/*
 * A bottom sheet for setting a password that turns into a waiting screen for e-mail confirmation
 * once a user is known. onViewCreated binds the view model, wires the save and confirm buttons
 * through setupView and observes login state, the three error streams and web-register messages.
 * showUser hides the form, shows the decrypted address and an animated icon, and starts two IO
 * coroutines. The login check sits in a companion-level job shared by every instance, so a new
 * sheet cancels the previous check. The confirmation-mail job belongs to this instance and is
 * cancelled in onDestroyView.
 */
package de.oblefen.net.depots

import android.content.SharedPreferences
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.account.UserManager
import app.actions.StringCipher
import app.animation.CompatAnimationCallback
import app.click.ClickHandler
import app.ui.binding.DepotFormFieldsBindingBase
import com.google.android.material.progressindicator.CircularProgressIndicator
import commodity.LiveDataObserverWrapper
import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.repository.UserApiRepository
import android.content.Context
import android.widget.Toast
import org.koin.android.ext.android.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PasswordCreateBottomSheetFragment(
    private val callback: (() -> Unit)? = null
) : DepotBaseFragment<DepotFormFieldsBindingBase>() {

    /**
     * Evaluated during construction, so resourcesUtil must already be usable then; a category
     * string "x" yields "x_PasswordCreateFragment".
     */
    override val assetName = "${resourcesUtil.getString(R.string.app_category)}_PasswordCreateFragment"

    override val shouldTrack = true

    companion object {
        // Shared between instances so that a new sheet stops the previous check
        private var pendingUserJob: Job? = null
    }

    /**
     * Resolved from Koin on first read, not at construction.
     */
    val userManager: UserManager by inject()

    private val preferences: SharedPreferences by inject()

    private val stringCipher: StringCipher by inject()

    override var binding: DepotFormFieldsBindingBase? = null

    /**
     * Owned by this instance: replaced on each showUser call and cancelled and cleared in
     * onDestroyView.
     */
    private var confirmationMailJob: Job? = null

    // The services and callbacks under the names the sheet's coroutines and callbacks use.
    @JvmField
    val userManagerLazy: Lazy<UserManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { userManager }
    /**
     * Another name for the same Lazy, so both names yield one UserManager.
     */
    val userLazy: Lazy<UserManager> get() = userManagerLazy
    @JvmField
    val userRepositoryLazy: Lazy<UserApiRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserApiRepository>() }
    @JvmField
    val stringCipherLazy: Lazy<StringCipher> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { stringCipher }

    /** Runs once the password is set and biometrics are enabled (the sheet's callback). */
    val onSuccess: (() -> Unit)? get() = callback

    /** Runs when biometrics cannot be started after the password is set (the sheet's callback too). */
    val onFallback: (() -> Unit)? get() = callback

    /** Runs when the confirmed user closes the sheet; none is set by default. */
    @JvmField
    var dismissCallback: app.functions.Factory? = null

    /** The registration mail was sent again: the waiting state starts over; a failure is shown as status. */
    fun onRegistrationMailResult(response: Result<*>, user: User) {
        // A success restarts the waiting screen through showUser, which also cancels and
        // relaunches both coroutines; every other result is treated as Result.Error and its
        // message is shown.
        if (response is Result.Success<*>) {
            showUser(user)
        } else {
            binding?.statusView?.text = (response as Result.Error).message
        }
    }

    /** The e-mail is confirmed: a toast says so, the dismiss callback runs and the sheet closes. */
    fun showToastDismiss(context: Context) {
        // getString needs the fragment to be attached to a context.
        Toast.makeText(context, getString(R.string.password_created), Toast.LENGTH_SHORT).show()
        dismissCallback?.invoke()
        // DialogFragment.dismiss can throw IllegalStateException when the fragment state is
        // already saved; it is ignored here, and by then the toast and the callback have already
        // run.
        try {
            dismiss()
        } catch (e: IllegalStateException) {
        }
    }


    /**
     * Reading this while binding is null, such as before onCreateView, throws a
     * NullPointerException.
     */
    override val progressIndicator: CircularProgressIndicator
        get() = binding!!.progressIndicator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting a lifecycle owner lets LiveData-backed binding expressions refresh on their own.
        binding = DepotFormFieldsBindingBase.inflate(inflater, container, false)
            .apply { lifecycleOwner = this@PasswordCreateBottomSheetFragment }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Only the per-instance job is stopped here; the shared login-check job keeps running
        // until the next showUser replaces it.
        confirmationMailJob?.cancel()
        confirmationMailJob = null
        super.onDestroyView()
    }


    /**
     * Hides every form part and shows the status, spinner, icon and a cancel button that starts
     * out disabled, then restarts both background jobs for this user.
     */
    fun showUser(user: User) {
        binding?.apply {
            exchangeLayout.visibility = View.GONE
            dateLayout.visibility = View.GONE
            rowContainer.visibility = View.GONE
            confirmButton.visibility = View.GONE
            saveButton.visibility = View.GONE
            headerView.visibility = View.GONE

            // The user's e-mail arrives encrypted and is decrypted before it is shown in the
            // status text.
            val email = stringCipher.decrypt(user.email)
            statusView.text = getString(R.string.loginEmailSentMessage, email)
            progressIndicator.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            cancelButton.isEnabled = false

            iconView.visibility = View.VISIBLE
            val drawable: Drawable? = iconView.drawable
            // The compat type is checked first; drawables of neither animated type are left
            // static.
            if (drawable is AnimatedVectorDrawableCompat) {
                drawable.registerAnimationCallback(CompatAnimationCallback(drawable, 1))
                drawable.start()
            } else if (drawable is AnimatedVectorDrawable) {
                drawable.registerAnimationCallback(Z0.b_2(drawable, 1))
                drawable.start()
            }
            cancelButton.setOnClickListener(ClickHandler(25, this@PasswordCreateBottomSheetFragment, user))
        }

        // Cancelling before replacing keeps at most one login check running across all instances
        // of the sheet.
        pendingUserJob?.cancel()
        // The new scope is not tied to any lifecycle, so only the explicit cancel calls stop these
        // coroutines.
        pendingUserJob = CoroutineScope(Dispatchers.IO).launch {
            loginCheckCoroutine(user, this)
        }

        confirmationMailJob?.cancel()
        confirmationMailJob = CoroutineScope(Dispatchers.IO).launch {
            confirmationMailCoroutine(this)
        }
    }

    override fun dismiss() {
        // Clearing the inputs and nulling the error LiveData values means an observer attached
        // later is not handed a stale error, because LiveData delivers its latest value to new
        // active observers.
        viewModel.password = ""
        viewModel.emailConfirmation = ""

        viewModel.fetchError.value = null
        viewModel.webRegisterMessage.value = null

        super.dismiss()
    }

    override fun setupView() {
        super.setupView()
        startDepotCollection()

        binding?.saveButton?.setOnClickListener(PasswordCreateClickListener(this, 0))

        // Makes link spans in the title text clickable.
        binding?.titleView?.movementMethod = LinkMovementMethod.getInstance()

        binding?.confirmButton?.setOnClickListener(PasswordCreateClickListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is attached before setupView so the binding expressions have data from
        // the start.
        binding?.viewModel = viewModel

        setupView()

        super.observeData()

        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed;
        // each callback is given its own index, 0 to 4, in the order of the observables.
        viewModel.loggedInStateObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 0), 23))
        viewModel.passwordErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 1), 23))
        viewModel.registerErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 2), 23))
        viewModel.fetchErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 3), 23))
        viewModel.webRegisterMessageObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 4), 23))
    }
}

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
import de.oblefen.net.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Bottom sheet for the password and e-mail confirmation flow. callback may be null.
 */
class PasswordCreateBottomSheetFragment(
    private val callback: (() -> Unit)? = null
) : DepotBaseFragment<DepotFormFieldsBindingBase>() {

    override val assetName = "${resourcesUtil.getString(R.string.app_category)}_PasswordCreateFragment"

    override val shouldTrack = true

    companion object {
        // Shared between instances so that a new sheet stops the previous check
        private var pendingUserJob: Job? = null
    }

    val userManager: UserManager by inject()

    private val preferences: SharedPreferences by inject()

    private val stringCipher: StringCipher by inject()

    override var binding: DepotFormFieldsBindingBase? = null


    /**
     * Valid only while the view exists. The !! throws before onCreateView or after setBinding has
     * cleared the binding.
     */
    override val progressIndicator: CircularProgressIndicator
        get() = binding!!.progressIndicator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DepotFormFieldsBindingBase.inflate(inflater, container, false)
            .apply { lifecycleOwner = this@PasswordCreateBottomSheetFragment }
        return binding!!.root
    }


    /**
     * Switches the sheet from the form to a waiting state showing the decrypted e-mail. The cancel
     * button stays disabled; nothing in this method enables it.
     */
    fun showUser(user: User) {
        binding?.apply {
            exchangeLayout.visibility = View.GONE
            dateLayout.visibility = View.GONE
            rowContainer.visibility = View.GONE
            confirmButton.visibility = View.GONE
            saveButton.visibility = View.GONE
            headerView.visibility = View.GONE

            val email = stringCipher.decrypt(user.email)
            statusView.text = getString(R.string.loginEmailSentMessage, email)
            progressIndicator.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            cancelButton.isEnabled = false

            iconView.visibility = View.VISIBLE
            val drawable: Drawable? = iconView.drawable
            if (drawable is AnimatedVectorDrawableCompat) {
                drawable.registerAnimationCallback(CompatAnimationCallback(drawable, 1))
                drawable.start()
            } else if (drawable is AnimatedVectorDrawable) {
                drawable.registerAnimationCallback(Z0.b_2(drawable, 1))
                drawable.start()
            }
            cancelButton.setOnClickListener(ClickHandler(25, this@PasswordCreateBottomSheetFragment, user))
        }

        // Cancelling first means at most one confirmation wait runs, even if several sheets call
        // showUser.
        pendingUserJob?.cancel()
        // This scope is not tied to the fragment lifecycle. The wait keeps running after dismissal
        // until the next showUser cancels it.
        pendingUserJob = CoroutineScope(Dispatchers.IO).launch {
            userManager.awaitConfirmation(user)
        }

        // The resend timer runs in a separate scope. Cancelling pendingUserJob does not stop it.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.startResendTimer()
        }
    }

    /**
     * Resets the entered values, send state and error before the base dismiss runs.
     */
    override fun dismiss() {
        viewModel.setPassword("")
        viewModel.emailConfirmation = ""

        viewModel.sendState.value = null
        viewModel.clearError()

        super.dismiss()
    }

    override fun setupView() {
        super.setupView()
        startDepotCollection()

        binding?.saveButton?.setOnClickListener(PasswordCreateClickListener(this, 0))

        binding?.titleView?.movementMethod = LinkMovementMethod.getInstance()

        binding?.confirmButton?.setOnClickListener(PasswordCreateClickListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewModel = viewModel

        // The binding has its view model before setupView wires the click listeners.
        setupView()

        super.observeData()

        // Each observable maps to its own DepotDialogCallback index, 0 to 4. Observing with
        // viewLifecycleOwner ends delivery when the view is destroyed.
        viewModel.loggedInStateObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 0), 23))
        viewModel.passwordErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 1), 23))
        viewModel.registerErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 2), 23))
        viewModel.fetchErrorObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 3), 23))
        viewModel.webRegisterMessageObservable.observe(viewLifecycleOwner, LiveDataObserverWrapper(DepotDialogCallback(this, 4), 23))
    }
}

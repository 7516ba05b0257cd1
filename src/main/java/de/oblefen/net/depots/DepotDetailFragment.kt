/*
 * Shows a depot form sheet bound to the base fragment's view model and closes it when the view
 * model signals. onCreateView inflates the binding; onViewCreated then binds the view model, runs
 * setupView and the base class's observers, and only after that adds its own observers. A Startup
 * state and a true close signal both end in dismiss, but only the Startup path runs the
 * constructor callback first.
 */
package de.oblefen.net.depots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FormBinding4
import com.google.android.material.progressindicator.CircularProgressIndicator
import de.oblefen.net.R

class DepotDetailFragment(
    val callback: (() -> Unit)? = null
) : DepotBaseFragment<FormBinding4>() {

    override val assetName = resourcesUtil.getString(R.string.depot_inhalt)

    override val shouldTrack = true

    override var binding: FormBinding4? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val language = FormBinding4.inflate(inflater, container, false)
        // With a lifecycle owner set, the binding's LiveData expressions update while this
        // fragment lives.
        language.lifecycleOwner = this
        binding = language
        return language.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound before setupView and before the observers below are attached.
        binding?.bindState(viewModel)
        setupView()
        super.observeData()
        with(viewModel) {
            // Only Startup acts, so the callback runs before the dismiss; Restore is observed but
            // changes nothing.
            stateLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is TransactionFormState.Startup -> {
                        close(state)
                    }
                    is TransactionFormState.Restore -> {
                    }
                }
            }
            messageLiveData.observe(viewLifecycleOwner) {
                binding?.messageText?.text = (it)
            }
            closeLiveData.observe(viewLifecycleOwner) {
                // The close signal is a nullable Boolean, and close(Boolean?) dismisses only on
                // true, so false or null leave the sheet open.
                close(it)
            }
        }
    }

    /** Confirms the form: the Startup state closes the sheet through the state observer. */
    fun submit() {
        viewModel.stateLiveData.value = TransactionFormState.Startup
    }

    /** Closes the sheet without a result. */
    fun close() {
        dismiss()
    }

    /** Closes the sheet with a result: the callback runs first. */
    fun close(state: TransactionFormState) {
        callback?.invoke()
        dismiss()
    }

    /** A true close signal closes the sheet; false leaves it open. */
    fun close(close: Boolean?) {
        if (close == true) {
            close()
        }
    }

    // This throws if read before onCreateView or after the binding is cleared.
    override val progressIndicator: CircularProgressIndicator
        get() = binding!!.progressIndicator

    override fun setupView() {
        super.setupView()
        startDepotCollection()
        binding?.apply {
            submitButton.setOnClickListener { submit() }
            cancelButton.setOnClickListener { close() }
            messageText.setOnClickListener { close() }
        }
        // The content group stays visible only when there is no app user and remote config allows
        // creating one; otherwise it is hidden.
        if (viewModel.userManager.hasAppUser() || !firebaseUtil.remoteConfig.getBoolean(
                "is_create_app_user_allowed"
            )
        ) {
            binding?.contentGroup?.visibility = View.GONE
        }
    }
}

/*
 * A one-button bottom sheet that runs the optional positive callback and dismisses when the button
 * is pressed. Unlike ActivateSolreMexBottomSheetFragment it has no onCancel override, so
 * cancelling the sheet runs nothing. The binding is inflated with this fragment as handler, and
 * setupView, called from onViewCreated, attaches the click listener.
 */
package de.oblefen.net.solremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.ButtonBarBinding
import de.oblefen.net.R
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import base.viewmodel.SnackBarViewModel

class ActivateSolreMexInSettingsBottomSheetFragment(
    private val positiveCallback: (() -> Unit)? = null
) : BaseDepotBottomSheetFragment<ButtonBarBinding>() {

    companion object {

        const val TAG = "ActivateSolreMexInSettingsBottomSheetFragment"

    }

    override var binding: ButtonBarBinding? = null
    override val viewModel: SnackBarViewModel? = null
    override var assetName: String = resourcesUtil.getString(R.string.push_all_forms)
    override var shouldTrack: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonBarBinding.inflate(inflater, container, false).apply {
            handler = this@ActivateSolreMexInSettingsBottomSheetFragment
        }
        // Non-null here because it was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun setupView() {
        super.setupView()
        // The callback runs before dismiss(), while the fragment is still attached; a null
        // callback just dismisses.
        binding?.button?.setOnClickListener {
            positiveCallback?.invoke()
            dismiss()
        }
    }

    /** The button's click as the shared ClickDispatcher runs it: the positive callback, then dismiss. */
    fun onPositiveButtonClick(view: android.view.View?) {
        positiveCallback?.invoke()
        dismiss()
    }
}

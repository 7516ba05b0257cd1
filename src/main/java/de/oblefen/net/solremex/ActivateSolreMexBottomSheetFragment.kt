/*
 * A one-button bottom sheet: pressing the button runs the optional positive callback and then
 * dismisses, while cancelling the sheet runs the optional negative callback. onCreateView inflates
 * the binding with this fragment as its handler, and onViewCreated then calls setupView, which
 * attaches the button's click listener, so the listener exists only once a view does.
 */
package de.oblefen.net.solremex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonLayoutBinding
import de.oblefen.net.R
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import base.viewmodel.SnackBarViewModel

class ActivateSolreMexBottomSheetFragment(
    private val positiveCallback: (() -> Unit)? = null,
    private val negativeCallback: (() -> Unit)? = null
) : BaseDepotBottomSheetFragment<ButtonLayoutBinding>() {

    companion object {

        const val TAG = "ActivateSolreMexBottomSheetFragment"

    }

    override var binding: ButtonLayoutBinding? = null
    override val viewModel: SnackBarViewModel? = null
    override var assetName: String = resourcesUtil.getString(R.string.push_all_forms)
    override var shouldTrack: Boolean = true

    /**
     * Android calls this only when the dialog is cancelled, not on dismiss(), so a button press
     * never reaches the negative callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        negativeCallback?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The handler lets the layout's bindings call onPositiveButtonClick.
        binding = ButtonLayoutBinding.inflate(inflater, container, false).apply {
            handler = this@ActivateSolreMexBottomSheetFragment
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun setupView() {
        super.setupView()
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

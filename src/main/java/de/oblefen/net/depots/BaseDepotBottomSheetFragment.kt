package de.oblefen.net.depots

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import b1.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import extensions.showSnackBar
import app.base.TrackedScreenFragment
import base.viewmodel.SnackBarViewModel

/**
 * Base class for bottom sheet fragments of depot module.
 */
abstract class BaseDepotBottomSheetFragment<T : ViewBinding> : TrackedScreenFragment(),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set to null in onDestroyView, so every use checks for null.
     */
    abstract var binding: T?

    private val bottomSheetCallBack = BottomSheetStateCallback(this)

    abstract val viewModel: SnackBarViewModel?

    /**
     * Applies the bottom sheet style.
     *
     * @param savedInstanceState instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2132017462)
    }

    /**
     * @see DialogFragment.onCreateDialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The behavior registers the same callback only once.
        bottomSheetDialog.behavior.addBottomSheetCallback(bottomSheetCallBack)
        bottomSheetDialog.window?.setBackgroundDrawableResource(2131100710)
        return dialog
    }

    /**
     * @see DialogFragment.onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Unregisters the bottom sheet callback.
     *
     * @param dialog instance of [DialogInterface].
     */
    override fun onDismiss(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).behavior.removeBottomSheetCallback(bottomSheetCallBack)
        // The callback is removed before the dialog is dismissed, so it gets no later state
        // changes.
        super.onDismiss(dialog)
    }

    /**
     * Removes this listener after the first layout pass and updates the sheet behavior.
     */
    override fun onGlobalLayout() {
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.peekHeight = 0
    }

    /**
     * Applies the default height.
     *
     * @see DialogFragment.onStart
     */
    override fun onStart() {
        super.onStart()
        // The height is applied again on every start.
        setDefaultHeight()
    }

    /**
     * Set dialog's default height to restrict behaviour.
     */
    open fun setDefaultHeight() {
        val binding = binding
        if (binding != null) {
            // Height is the screen height minus a dimension offset. For example, 2000 px minus 100
            // px gives 1900 px.
            binding.root.layoutParams.height =
                resources.displayMetrics.heightPixels - resources.getDimensionPixelOffset(2131165285)
        }
    }

    /**
     * Adds the global layout listener and observes the snackbar text of [viewModel].
     */
    open fun setupView() {
        // Does nothing unless binding is set first. Each call registers the listener again.
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        val viewModel = viewModel
        if (viewModel != null) {
            val view = binding?.root
            if (view != null) {
                // The snackbar is observed only when both the view model and the root view exist.
                view.showSnackBar(this, viewModel.snackBarText, LambdaDispatcher(7), false)
            }
        }
    }
}

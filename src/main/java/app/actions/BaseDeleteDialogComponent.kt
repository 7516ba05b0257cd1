package app.actions

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.oblefen.net.R
import org.koin.core.component.KoinComponent

abstract class BaseDeleteDialogComponent: KoinComponent {

    var dialog: AlertDialog? = null

    /**
     * A null context shows nothing and keeps the previous dialog. The positive button confirms the
     * deletion to the listener; both buttons close the dialog.
     */
    fun showDeleteDialog(context: Context?, listener: DeleteConfirmListener, name : String, title : String) {
        context?.let {
            dialog = AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(context.getString(R.string.delete_confirmation, name))
                .setPositiveButton(R.string.delete_positive) { _, _ -> listener.onDeleteConfirmed() }
                .setNegativeButton(R.string.delete_negative) { _, _ -> }
                .create()

            dialog?.show()
        }
    }
}

/** Told when the user confirms a deletion in the delete dialog. */
fun interface DeleteConfirmListener {
    fun onDeleteConfirmed()
}

package app.actions

import android.content.Context
import androidx.appcompat.app.AlertDialog
import org.koin.core.component.KoinComponent

abstract class BaseDeleteDialogComponent: KoinComponent {

    var dialog: AlertDialog? = null

    /**
     * A null context shows nothing and keeps the previous dialog. Both buttons only close the
     * dialog.
     */
    fun showDeleteDialog(context: Context?, listener: DeleteConfirmListener, name : String, title : String) {
        context?.let {
            dialog = AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(context.getString(R.string.delete_confirmation, name))
                .setPositiveButton(R.string.delete_positive) { _, _ -> }
                .setNegativeButton(R.string.delete_negative) { _, _ -> }
                .create()

            dialog?.show()
        }
    }
}

package app.search

import android.content.DialogInterface

/**
 * Cancel listener of the delete-search-history dialog. Cancelling deletes nothing, like the
 * dialog's negative button.
 */
class SearchCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
    }
}

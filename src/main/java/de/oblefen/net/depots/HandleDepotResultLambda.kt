/*
 * Finishes a depot operation for the edit dialog. On success it removes the stored entry with the
 * operation's depot id from the manager, if one is found, and then always reloads the dialog's
 * data. On error it shows a toast with the exception message, or with the result message when that
 * is null.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.DepotOp
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.data.model.Result
import androidx.work.request.WorkHelpers.Companion.showToast

class HandleDepotResultLambda(
    private val result: Result<*>,
    private val depotEditDialogFragment: DepotEditDialogFragment,
    private val depotOp: DepotOp
) {
    fun run() {
        if (result is Result.Success) {
            val entry =
                (depotEditDialogFragment.depotManagerLazy.value as DepotManager).findById(
                    depotOp.depotIdentifier.id
                )
            if (entry != null) {
                (depotEditDialogFragment.depotManagerLazy.value as DepotManager).remove(entry, true)
            }
            depotEditDialogFragment.loadData(true)
        } else if (result is Result.Error) {
            showToast(depotEditDialogFragment.requireContext(), result.exception.message ?: result.message)
        }
    }
}

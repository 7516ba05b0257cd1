/*
 * Applies the result of a move or copy of a depot entry to the screen. On success it dismisses the
 * dialog, drops a moved entry from the fragment's list and toasts a confirmation that names the
 * target depot. On error it toasts the error message instead.
 */
package de.oblefen.net.depots

import android.content.DialogInterface
import app.toast.makeToast
import de.oblefen.net.R
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.Result

fun handleDepotResult(
    outcome: Result<*>,
    dialogInterface: DialogInterface,
    isMove: Boolean,
    containerFragment: DepotDetailBaseFragment,
    targetDepot: Depot,
    sourceDepotInstrument: DepotInstrument
) {
    if (outcome is Result.Success) {
        dialogInterface.dismiss()
        // If the binding, the list or a DepotAdapter is absent, the list is left untouched and
        // only the toast is shown.
        val adapter = containerFragment.binding?.recyclerView?.adapter as? DepotAdapter
        if (isMove && adapter != null) {
            // remove item from view
            val data = adapter.detailData.depotDetailList
            // Matches on depotInstrumentId; -1 means the entry is not in the list, so nothing is
            // removed or redrawn.
            val remove: Int = data.indexOfFirst {
                it.depotInstrument?.depotInstrumentId == sourceDepotInstrument.depotInstrumentId
            }
            if (remove > -1) {
                data.removeAt(remove)
                adapter.notifyDataSetChanged()
            }
        }
        val messageTextId = if (isMove) R.string.dialog_move_depot_entry_success_format else R.string.dialog_copy_depot_entry_success_format
        val successText = containerFragment.getString(messageTextId, targetDepot.name)
        // No toast appears when the fragment has no context.
        containerFragment.context?.makeToast(0, successText)?.show()
    } else if (outcome is Result.Error) {
        containerFragment.context?.makeToast(0, outcome.message)?.show()
    }
}

/*
 * Renames a depot by packing its id, current name and type together with the new name into one
 * operation and sending it to the edit repository as the tracked web user. The result goes back to
 * the fragment on the main thread, along with the dialog and input layout it should update.
 */
package de.oblefen.net.depots

import android.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.data.model.DepotIdentifier
import de.oblefen.net.data.model.DepotOp
import de.oblefen.net.finapi.DepotManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenameDepotCoroutine(
    private val depotEntry: DepotManager.DepotEntry,
    private val newName: String,
    private val fragment: DepotEditDialogFragment,
    private val dialog: AlertDialog,
    private val inputLayout: TextInputLayout
) {

    /**
     * Renames the depot and hands the result to the fragment on the main thread.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        val id = depotEntry.id
        // A null depot type becomes 0, as in the delete path.
        val type = depotEntry.depotType?.type ?: 0
        val name = depotEntry.name
        // The identifier keeps the old name; the new name travels as a separate argument.
        val depotOp = DepotOp(DepotIdentifier(id, name, type), newName)
        val repository = fragment.depotEditRepository.value
        val user = fragment.trackingDependency.value.getWebUser()
        val result = repository.renameDepot(user, depotOp)
        // Only the result handling is moved to the main dispatcher; the repository call runs in
        // the caller's context.
        coroutineScope.launch(Dispatchers.Main) {
            fragment.handleRenameResult(result, dialog, inputLayout)
        }
    }
}

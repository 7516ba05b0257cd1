/*
 * Builds an identifier from the fragment's current depot and asks the edit repository to delete it
 * on behalf of the tracked web user. It then passes the result back to the fragment in a coroutine
 * on the main dispatcher.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.DepotIdentifier
import de.oblefen.net.data.model.DepotOp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteDepotCoroutine(private val fragment: DepotEditDialogFragment) {

    /**
     * Deletes the fragment's depot and hands the result to the fragment on the main thread.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        // Without a depot entry nothing is deleted and no result is delivered.
        val depotEntry = fragment.depotEntry ?: return
        val id = depotEntry.id
        // A missing depot type is sent as type 0.
        val type = depotEntry.depotType?.type ?: 0
        val name = depotEntry.name
        val depotOp = DepotOp(DepotIdentifier(id, name, type))
        val repository = fragment.depotEditRepository.value
        val user = fragment.trackingDependency.value.getWebUser()
        val result = repository.deleteDepot(user, depotOp)
        // The repository call runs in the caller's context; only handleDeleteResult is moved to
        // the main thread.
        coroutineScope.launch(Dispatchers.Main) {
            fragment.handleDeleteResult(result, depotOp)
        }
    }
}

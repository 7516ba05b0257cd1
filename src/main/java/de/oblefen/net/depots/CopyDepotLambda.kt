package de.oblefen.net.depots

import android.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.data.model.DepotCopy
import de.oblefen.net.data.model.DepotIdentifier
import de.oblefen.net.finapi.DepotManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends a copy of the given depot under newName and hands the result to the fragment.
 */
class CopyDepotLambda(
    private val entry: DepotManager.DepotEntry,
    private val newName: String,
    private val fragment: DepotEditDialogFragment,
    private val dialog: AlertDialog,
    private val layout: TextInputLayout,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A depot without a type is sent with type 0.
        val copy =
            DepotCopy(
                DepotIdentifier(entry.id, entry.name, entry.depotType?.type ?: 0),
                newName
            )
        // This call runs in the caller's coroutine context; only the result handling is moved to
        // the main thread.
        val result =
            fragment.depotEditRepository.value.copyDepot(
                fragment.trackingDependency.value.getWebUser(),
                copy
            )
        // The result is handled on the main thread
        scope.launch(Dispatchers.Main) {
            fragment.handleRenameResult(result, dialog, layout)
        }
    }
}

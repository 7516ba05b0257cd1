/*
 * Builds a DepotAdd from the given name and the view model's depot type, and sends it through the
 * dialog owner's repository for its web user. It then passes the result, the dialog and the name
 * layout to the owner's handleRenameResult.
 */
package de.oblefen.net.depots

import android.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.data.model.DepotAdd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DepotCreationCoroutine(
  private val dialogOwner: DepotEditDialogFragment,
  private val depotName: String,
  private val dialog: AlertDialog,
  private val nameLayout: TextInputLayout
) {
  suspend fun run(scope: CoroutineScope) {
    val add = DepotAdd()
    add.name = depotName
    add.type = dialogOwner.viewModel.depotType.type
    val result =
      dialogOwner.depotEditRepository.value.addDepot(dialogOwner.trackingDependency.value.getWebUser(), add)
    // Dialog and layout updates run on Main. run returns once this launch is queued, not when
    // handleRenameResult finishes.
    scope.launch(Dispatchers.Main) {
      dialogOwner.handleRenameResult(result, dialog, nameLayout)
    }
  }
}

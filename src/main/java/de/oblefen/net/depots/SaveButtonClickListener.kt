/*
 * Handles the positive button of the depot edit dialog. It trims the typed name, runs the dialog
 * fragment's checks, and only when they pass starts the matching save in a coroutine on
 * Dispatchers.IO. The dialog, input layout and entry are handed on to that save call.
 */
package de.oblefen.net.depots

import android.app.AlertDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.finapi.DepotManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveButtonClickListener(dialog: AlertDialog, nameInput: TextInputEditText, inputLayout: TextInputLayout, validator: DepotEditDialogFragment, depotEntry: DepotManager.DepotEntry?, isUpdate: Boolean) :
    View.OnClickListener {
    val dialog: AlertDialog
    val nameInput: TextInputEditText
    val inputLayout: TextInputLayout
    val validator: DepotEditDialogFragment
    val depotEntry: DepotManager.DepotEntry?
    val isUpdate: Boolean

    init {
        this.dialog = dialog
        this.nameInput = nameInput
        this.inputLayout = inputLayout
        this.validator = validator
        this.depotEntry = depotEntry
        this.isUpdate = isUpdate
    }

    public override fun onClick(view: View) {
        val name: String
        // In update mode, both the name check and the depot count check must pass before the entry
        // is separated. With no entry, the click does nothing.
        if (isUpdate) {
            if (depotEntry != null) {
                name = nameInput.text.toString().trim()
                if (validator.validateName(name, inputLayout, depotEntry) && validator.validateDepotCount(inputLayout)) {
                    // Each click creates a new scope on Dispatchers.IO, while the checks above
                    // have already run on the thread that delivered the click.
                    CoroutineScope(Dispatchers.IO).launch { validator.separateDepot(depotEntry, name, dialog, inputLayout) }
                    return
                }
            }
        } else {
            name = nameInput.text.toString().trim()
            // A rejected name ends the click here, before any depot count check runs.
            if (!validator.validateName(name, inputLayout, depotEntry)) {
                return
            }
            // Adding a new depot needs the count check, while renaming an existing one skips it.
            if (depotEntry == null) {
                if (validator.validateDepotCount(inputLayout)) {
                    CoroutineScope(Dispatchers.IO).launch { validator.addCustomDepot(name, dialog, inputLayout) }
                    return
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch { validator.updateDepotName(depotEntry, name, dialog, inputLayout) }
            }
        }
    }
}

/*
 * Once the depot edit dialog is shown, wires its positive button to a SaveButtonClickListener and
 * passes every stored field on unchanged.
 */
package de.oblefen.net.depots

import android.app.AlertDialog
import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.finapi.DepotManager

class SaveDialogShowListener(dialog: AlertDialog, nameInput: TextInputEditText, inputLayout: TextInputLayout, validator: DepotEditDialogFragment, depotEntry: DepotManager.DepotEntry?, isUpdate: Boolean) :
    DialogInterface.OnShowListener {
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

    public override fun onShow(dialogInterface: DialogInterface) {
        // getButton only returns the button after the dialog has been created, which is why this
        // runs in onShow. A listener set directly on the button replaces the dialog's default
        // handling, so the dialog does not close by itself when a check fails.
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener(SaveButtonClickListener(dialog, nameInput, inputLayout, validator, depotEntry, isUpdate))
    }
}

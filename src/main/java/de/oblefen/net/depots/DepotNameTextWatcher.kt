package de.oblefen.net.depots

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.finapi.DepotManager

/**
 * Listener to update validate inline error. Listens to text edit value changes.
 *
 * @param inputLayout instance of [TextInputLayout]
 * @param fragment    instance of [DepotEditDialogFragment]
 * @param depotEntry  instance of [DepotManager.DepotEntry]
 */
class DepotNameTextWatcher(
    val inputLayout: TextInputLayout,
    val fragment: DepotEditDialogFragment,
    val depotEntry: DepotManager.DepotEntry?
) : TextWatcher {

    /**
     * @see TextWatcher.beforeTextChanged
     */
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Callback when name changed.
     *
     * @param sequence sequence
     * @param i        start
     * @param i2       before
     * @param i3       count
     */
    override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        // The error is cleared on every change. Validation then runs on the new text. With a null
        // sequence, the error is cleared but nothing is validated.
        inputLayout.error = ""
        if (sequence != null) {
            fragment.validateName(sequence.toString(), inputLayout, depotEntry)
        }
    }

    /**
     * @see TextWatcher.afterTextChanged
     */
    override fun afterTextChanged(editable: Editable?) {
    }
}

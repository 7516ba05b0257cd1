/*
 * Builds the dialog for creating, copying or renaming a web depot or watchlist, checks the entered
 * name, and reacts to the results of those operations and of deletes. showDialog fills in the name
 * field, adds a DepotNameTextWatcher, and hands the finished AlertDialog to a
 * SaveDialogShowListener along with this fragment, the entry and the copy flag. validateDepotCount
 * and validateName write their message into the TextInputLayout and return false at the first
 * failed check. The three suspend methods each run a copy, create or rename object in their own
 * coroutineScope. handleRenameResult and handleDeleteResult then dismiss the dialog, reload the
 * list with loadData(true) or show the error.
 */
package de.oblefen.net.depots

import android.app.AlertDialog
import android.view.LayoutInflater
import account.deletion.DialogClickListener
import app.account.UserManager
import app.base.ChartFragment
import app.fragments.LambdaDispatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.data.repository.DepotEditRepository
import de.oblefen.net.finapi.DepotManager
import org.koin.core.component.inject
import android.widget.Toast
import de.oblefen.net.data.model.DepotOp
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.coroutineScope

/**
 * Dialog um ein Depot zu erstellen oder ein Depot zu editieren.
 */
open class DepotEditDialogFragment : DepotOverviewFragment(), ChartFragment {
    /**
     * Koin resolves these only when .value is first read, so injection does not happen at
     * construction time.
     */
    val depotEditRepository: Lazy<DepotEditRepository> = inject()
    val trackingDependency: Lazy<UserManager> = inject()
    /** The depot whose options sheet is open: the long click stores it as editedEntry. */
    var depotEntry: DepotManager.DepotEntry? by this::editedEntry
    /**
     * validateName turns each character of the name into a one-character string and looks it up in
     * this array.
     */
    private val forbiddenChars = arrayOf(
        ";",
        "'",
        "\"",
        "-",
        "<",
        ">",
        "&lt;",
        "&gt;",
    )
    /**
     * The cast is unchecked, so it cannot fail here, only where the lambda is invoked. The
     * instance is created once per fragment, and onChartClick returns that same object every time.
     */
    @Suppress("UNCHECKED_CAST")
    private val chartClickAction: () -> Unit = LambdaDispatcher(this, 29) as () -> Unit

    /**
     * requireContext throws if the fragment is not attached. This method must therefore be called
     * only while the fragment is in an activity.
     */
    fun showDialog(type: DepotType, depotEntry: DepotManager.DepotEntry? = null, isCopy: Boolean = false) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_edit_depot, null)
        val editText = dialogView.findViewById<TextInputEditText>(R.id.edit_depot_name)
        val textInputLayout = dialogView.findViewById<TextInputLayout>(R.id.text_input_layout)

        //Bei neuem Depot Name automatisch setzen
        if (depotEntry == null) {
            // For a new entry, the prefix comes from viewModel.depotType, not from the type
            // parameter. The local type shadows that parameter.
            val type = if (viewModel.depotType == DepotType.WEB_WATCHLIST) "Watchlist " else "Musterdepot "
            var counter = 1
            // Counts up from 1 and takes the first name that no item uses. For example, if
            // "Musterdepot 1" and "Musterdepot 2" exist, the field gets "Musterdepot 3". The loop
            // ends after at most items.size + 1 tries.
            while (true) {
                val name = "$type$counter"
                // Every adapter item is cast to DepotOverviewWrapper. An item of another class
                // throws ClassCastException.
                val found = adapter.items.firstOrNull { depotItem ->
                    (depotItem as DepotOverviewWrapper).depot?.name == name
                }
                if (found == null) {
                    editText.setText(name)
                    break
                } else counter++
            }
        } else {
            if (isCopy) {
                // A copy of "Depot A" becomes "Depot A (Kopie)". trim removes only surrounding
                // whitespace.
                editText.setText("${depotEntry.name} (Kopie)".trim())
            } else {
                editText.setText(depotEntry.name)
            }
        }
        // The watcher receives the edited entry, which is null for a new depot.
        editText.addTextChangedListener(DepotNameTextWatcher(textInputLayout, this, depotEntry))

        var title = if (isCopy) {
            getString(R.string.depots_copy_dialog_title, depotEntry?.name ?: "")
        } else {
            getString(R.string.depots_edit_dialog_title)
        }
        // For a new entry this replaces the copy or edit title. WEB_DEPOT gets the new-depot
        // title, and every other type gets the watchlist title.
        if (depotEntry == null) title =
            getString(if (type == DepotType.WEB_DEPOT) R.string.depots_new_depot_dialog_title else R.string.depots_new_watchlist_dialog_title)

        val alert = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setView(dialogView)
            .setTitle(title)
            .setPositiveButton(
                android.R.string.ok,
                DialogClickListener(
                    5
                )
            )
            .setNegativeButton(
                android.R.string.cancel,
                DialogClickListener(
                    5
                )
            )
            .create()
        // The save handling is attached in the show listener because it needs the created dialog
        // instance.
        alert.setOnShowListener(
            SaveDialogShowListener(
                alert,
                editText,
                textInputLayout,
                this,
                depotEntry,
                isCopy
            )
        )
        alert.show()
    }

    /**
     * Checks if user already reached the depot limit:
     * Max 10 depots webdepots and watchlists.
     */
    fun validateDepotCount(textInputLayout: TextInputLayout): Boolean {
        // Counts every adapter item. 10 items pass and 11 items set the error.
        if (adapter.items.size > 10) {
            textInputLayout.error =
                if (viewModel.depotType.type == DepotType.WEB_WATCHLIST.type) "Sie können max. 10 Watchlisten anlegen." else "Sie können max. 10 Depots anlegen."
            return false
        }
        return true
    }

    /**
     * The checks run in this order: empty, longer than 64, name taken, unchanged, forbidden
     * character. Only the first failure's message is shown. A passing name does not clear an
     * earlier error.
     */
    fun validateName(
        name: String,
        textInputLayout: TextInputLayout,
        depotEntry: DepotManager.DepotEntry?
    ): Boolean {
        if (name.isEmpty()) {
            textInputLayout.error = "Name darf nicht leer sein!)"
            return false
        }
        if (name.length > 64) {
            textInputLayout.error = "Max 64 Zeichen zulässig!)"
            return false
        }
        val foundDepot = adapter.items.firstOrNull { item ->
            val nameMatches = (item as DepotOverviewWrapper).depot?.name == name
            // The entry being edited is excluded by id. So when a depot is renamed to its own
            // name, this check passes and the unchanged check below reports it.
            return@firstOrNull nameMatches && (depotEntry == null || depotEntry.id != item.depot?.id)
        }
        if (foundDepot != null) {
            textInputLayout.error = "Name wird bereits verwendet!"
            return false
        }
        if (name == depotEntry?.name) {
            textInputLayout.error = "Name wurde nicht geändert!"
            return false
        }
        name.forEach { nameChar: Char ->
            if (nameChar.toString() in forbiddenChars) {
                textInputLayout.error = "Zeichen ist nicht erlaubt!"
                return false
            }
        }
        return true
    }

    /** Copies depotEntry under name (the save button of the copy dialog). */
    suspend fun separateDepot(depotEntry: DepotManager.DepotEntry, name: String, dialog: AlertDialog, inputLayout: TextInputLayout) =
        coroutineScope { CopyDepotLambda(depotEntry, name, this@DepotEditDialogFragment, dialog, inputLayout)(this) }

    /** Creates a web depot or watchlist of the list's type. */
    suspend fun addCustomDepot(name: String, dialog: AlertDialog, inputLayout: TextInputLayout) =
        coroutineScope { DepotCreationCoroutine(this@DepotEditDialogFragment, name, dialog, inputLayout).run(this) }

    /** Renames depotEntry to name. */
    suspend fun updateDepotName(depotEntry: DepotManager.DepotEntry, name: String, dialog: AlertDialog, inputLayout: TextInputLayout) =
        coroutineScope { RenameDepotCoroutine(depotEntry, name, this@DepotEditDialogFragment, dialog, inputLayout).run(this) }

    /**
     * Result of a create, copy or rename: success closes the dialog and reloads the list, an
     * error is shown on the name field.
     */
    fun handleRenameResult(result: Result<*>, dialog: AlertDialog, inputLayout: TextInputLayout) {
        // A Result that is neither Success nor Error is ignored, and the dialog stays open.
        if (result is Result.Success) {
            dialog.dismiss()
            loadData(true)
        } else if (result is Result.Error) {
            inputLayout.error = "Fehler:" + result.message
        }
    }

    /** Result of a delete: success drops the depot from the linked overview and reloads the list. */
    fun handleDeleteResult(result: Result<*>, depotOp: DepotOp) {
        if (result is Result.Success) {
            // The entry is removed from the DepotManager only when findById finds it. A missing id
            // just skips the removal.
            val depotManager = depotManagerLazy.value as DepotManager
            depotManager.findById(depotOp.depotIdentifier.id)?.let { depotManager.remove(it) }
            // Through the delegate, this clears editedEntry, so no entry stays selected after the
            // delete.
            depotEntry = null
            loadData(true)
        } else if (result is Result.Error) {
            Toast.makeText(requireContext(), "Fehler:" + result.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onChartClick(): () -> Unit {
        return chartClickAction
    }

    /**
     * Fixed values: the chart reports that it never loads and is always empty, with "-" as
     * placeholder and no banner icon.
     */
    override fun isChartLoading(): Boolean {
        return false
    }

    override fun isChartEmpty(): Boolean {
        return true
    }

    override fun primaryColorRes(): Int {
        return R.color.white
    }

    override fun secondaryColorRes(): Int {
        return R.color.white
    }

    override fun emptyChartBackgroundRes(): Int {
        return R.drawable.chart_background_empty_depot
    }

    override fun placeholderText(): String {
        return "-"
    }

    override fun bannerIconRes(): Int? {
        return null
    }

    override fun bannerColorRes(): Int {
        return R.color.depot_chart_banner
    }
}

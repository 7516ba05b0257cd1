package de.oblefen.net.depots

/** State of the depot form sheet: Startup closes the sheet, Restore keeps it open. */
sealed class TransactionFormState {
    object Startup : TransactionFormState()
    object Restore : TransactionFormState()
}

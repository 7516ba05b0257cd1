/*
 * Fetches signals for an instrument as of the given date, honoring refresh. Success publishes the
 * list. Failure publishes an empty list, so SignalsFragment shows its no-data row, and then
 * reports the error.
 */
package app.fragments

import de.oblefen.net.data.model.Result
import java.util.Date

suspend fun loadSignals(viewModel: ShareDetailViewModel, refresh: Boolean, id: Int, date: Date) {
    val result = viewModel.useCase.getSignals(refresh, id.toString(), date)

    if (result is Result.Success)
        viewModel.mutableSignals.value = (result.data)
    else{
        // Clear any previously shown signals before reporting the error
        viewModel.mutableSignals.value = emptyList()
        viewModel.showSnackBarMessage(result as Result.Error)
    }
}

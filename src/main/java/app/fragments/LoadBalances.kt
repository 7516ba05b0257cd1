package app.fragments

import de.oblefen.net.data.model.Result

/**
 * Loads the balances of the instrument into the view model, or shows the error.
 *
 * @param viewModel
 * @param refresh
 * @param instrumentId
 */
suspend fun loadBalances(viewModel: ShareDetailViewModel, refresh: Boolean, instrumentId: Int) {
    // The id is sent as its decimal text, e.g. 42 becomes "42".
    val result = viewModel.useCase.getBalances(refresh, "$instrumentId")

    when (result) {
        is Result.Success -> {
            viewModel.mutableBalances.value = result.data
        }
        else -> {
            // Anything that is not a success must be a Result.Error, or this cast throws.
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}

/*
 * Suspending helper that loads an index's top and flop entries into the view model, showing a
 * snackbar for any non-success result.
 */
package app.arbitrage.index

import de.oblefen.net.data.model.Result

suspend fun loadTopFlops(
    viewModel: IndexDetailViewModel,
    refresh: Boolean,
    indexId: Int
) {

    val topFlopsResponse = viewModel.getIndexUseCase.getTopFlops(refresh, indexId.toString())

    if (topFlopsResponse is Result.Success) {
        viewModel.getTopFlops().value = topFlopsResponse.data
    } else {
        viewModel.showSnackBarMessage(topFlopsResponse as Result.Error)
    }
}

/*
 * Suspending helper that fetches up to limit shares of an index, with id and limit sent as
 * strings, and stores the list on success or shows a snackbar.
 */
package app.arbitrage.index

import de.oblefen.net.data.model.Result

suspend fun loadShareList (
    viewModel: IndexDetailViewModel,
         refresh: Boolean,
         indexId: Int,
         limit: Int,
    ) {

    val shareListResponse = viewModel.getIndexUseCase.getShareList(refresh, indexId.toString(), limit.toString())

    if (shareListResponse is Result.Success) {
        viewModel.getShareList().value = shareListResponse.data
    } else {
        viewModel.showSnackBarMessage(shareListResponse as Result.Error)
    }
}

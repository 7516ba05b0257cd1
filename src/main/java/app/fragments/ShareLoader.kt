/*
 * Fetches the share by id without forcing a refresh, then publishes it on success or shows the
 * error in a snackbar.
 */
package app.fragments

import de.oblefen.net.data.model.Result

suspend fun loadShare(viewModel: ShareDetailViewModel, id: Int) {
    val result = viewModel.useCase.getShare(false, id.toString())

    if (result is Result.Success)
        viewModel.mutableShare.value = result.data
    else
        viewModel.showSnackBarMessage(result as Result.Error)
}

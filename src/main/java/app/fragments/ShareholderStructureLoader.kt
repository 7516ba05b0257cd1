/*
 * Fetches the shareholder structure for an instrument id and publishes it on success. On failure
 * the previous list stays and a snackbar shows the error.
 */
package app.fragments

import de.oblefen.net.data.model.Result

suspend fun loadShareholderStructure(viewModel: ShareDetailViewModel, id: Int) {
    val result = viewModel.useCase.getShareholderStructure(id.toString())

    if (result is Result.Success)
        viewModel.mutableShareholderStructure.value = result.data
    else
        viewModel.showSnackBarMessage(result as Result.Error)
}

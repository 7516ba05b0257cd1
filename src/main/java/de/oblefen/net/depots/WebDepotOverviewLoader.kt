/*
 * Fetches the web user's depot overview and publishes it, or publishes an empty list and shows a
 * snackbar on error.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.Result

class WebDepotOverviewLoader(
    private val viewModel: DepotOrderViewModel,
) {

    suspend fun load() {

        val result = viewModel.getDepotUseCase.getWebDepotOverview(
            viewModel.userManager.getWebUser()
        )

        if (result is Result.Success) {

            // This is set through the class rather than the instance, so every DepotOrderViewModel
            // shares it, and entries without a depot are dropped.
            DepotOrderViewModel._lastLoadedDepots.value =
                result.data.filter { it.depot != null }.map { it.depot!! }.toList()

            viewModel._webDepotOverview.value = result.data
        }

        if (result is Result.Error) {

            viewModel._webDepotOverview.value = listOf()

            viewModel.showSnackBarMessage(result)
        }
    }

}

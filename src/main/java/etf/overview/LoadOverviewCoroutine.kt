/*
 * Fetches overview data for a symbol and market through the use case, publishing success to
 * mutableOverviewData and passing errors to the snackbar.
 */
package etf.overview

import de.oblefen.net.data.model.Result

suspend fun LoadOverviewCoroutine(
    viewModel: ExchangeRateViewModel,
    refresh: Boolean,
    symbol: String,
    market: String
) {
    val result = viewModel.getEtfOverviewUseCase.getEtfOverview(refresh, symbol, market)
    if (result is Result.Success) {
        viewModel.mutableOverviewData.value = result.data
    } else {
        viewModel.showSnackBarMessage(result as Result.Error)
    }
}

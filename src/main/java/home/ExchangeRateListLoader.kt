/*
 * Loads exchange rates, honoring forceRefresh, into exchangeRateList on success; any other result
 * is shown as an error snackbar.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadExchangeRateList(forceRefresh: Boolean) {
    val exchangeResult = listRepository.getExchangeRateList(forceRefresh)
    if (exchangeResult is Result.Success) exchangeRateList.value = exchangeResult.data
    else showSnackBarMessage(exchangeResult as Result.Error)
}

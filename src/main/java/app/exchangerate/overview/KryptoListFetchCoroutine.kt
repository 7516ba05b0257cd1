/*
 * Fetches the krypto list for a tab code and publishes it as the instrument list, or shows the
 * failure in a snackbar.
 */
package app.exchangerate.overview

import de.oblefen.net.data.model.Result

internal suspend fun ExchangeRateOverviewViewModel.fetchKryptoList(forceRefresh: Boolean, tabCode: String) {
    when (val result = exchangeRateUseCase.getExchangeRateKryptoList(forceRefresh, tabCode)) {
        is Result.Success -> mutableInstruments.value = result.data
        else -> showSnackBarMessage(result as Result.Error)
    }
}

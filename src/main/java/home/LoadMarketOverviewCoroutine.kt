/*
 * Fetches instrument groups through getMarketOverview, passing forceRefresh through, and stores
 * them in _marketOverview on success; any other result is cast to Result.Error and shown as a
 * snackbar.
 */
package home

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

internal suspend fun loadMarketOverview(viewModel: HomeViewModel, forceRefresh: Boolean) {
    when (val value: Result<List<InstrumentGroupWrapper>> =
        viewModel.useCase.getMarketOverview(forceRefresh)) {
        is Result.Success -> viewModel._marketOverview.value = value.data
        else -> viewModel.showSnackBarMessage(value as Result.Error)
    }
}

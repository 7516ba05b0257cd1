/*
 * Fetches instrument groups through getIndexList, passing forceRefresh through, and stores them in
 * _indexList; any non-success result is cast to Result.Error for showSnackBarMessage.
 */
package home

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

internal suspend fun loadIndexList(viewModel: HomeViewModel, forceRefresh: Boolean) {
    when (val value: Result<List<InstrumentGroupWrapper>> = viewModel.useCase.getIndexList(forceRefresh)) {
        is Result.Success -> viewModel._indexList.value = value.data
        else -> viewModel.showSnackBarMessage(value as Result.Error)
    }
}

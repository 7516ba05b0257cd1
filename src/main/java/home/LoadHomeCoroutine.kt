/*
 * Fetches home data through viewModel.useCase and stores it in _home on success; any other result
 * is cast to Result.Error for showSnackBarMessage.
 */
package home

import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.model.Result

internal suspend fun loadHome(viewModel: HomeViewModel, forceRefresh: Boolean) {
    when (val value: Result<JsonHome> = viewModel.useCase.getHome(forceRefresh)) {
        is Result.Success -> viewModel._home.value = value.data
        else -> viewModel.showSnackBarMessage(value as Result.Error)
    }
}

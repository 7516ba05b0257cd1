/*
 * Fetches news through getHotStuffNews and publishes only the news list of the JsonNewsList to
 * _hotStuffNews; other results are cast to Result.Error for a snackbar.
 */
package home

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result

internal suspend fun loadHotStuffNews(viewModel: HomeViewModel, forceRefresh: Boolean) {
    when (val value: Result<JsonNewsList> = viewModel.useCase.getHotStuffNews(forceRefresh)) {
        is Result.Success -> viewModel._hotStuffNews.value = value.data.news
        else -> viewModel.showSnackBarMessage(value as Result.Error)
    }
}

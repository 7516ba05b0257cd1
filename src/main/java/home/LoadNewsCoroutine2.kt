/*
 * Calls getNews with forceRefresh fixed to false and maxDate, casts the success data to
 * JsonNewsList and writes its news to viewModel.news; other results go to showSnackBarMessage.
 */
package home

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result

import java.util.Date

internal suspend fun loadNews(viewModel: HomeViewModel, maxDate: Date) {
    when (val result = viewModel.useCase.getNews(false, maxDate)) {
        is Result.Success -> viewModel.news.value = (result.data as JsonNewsList).news
        else -> viewModel.showSnackBarMessage(result as Result.Error)
    }
}

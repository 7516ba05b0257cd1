package app.fragments

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import java.util.Date

/**
 * Loads the news of the instrument into the view model, or shows the error.
 *
 * @param viewModel
 * @param refresh
 * @param instrumentId
 * @param dateFrom
 * @param limit
 */
suspend fun loadNews(viewModel: ShareDetailViewModel, refresh: Boolean, instrumentId: Int, dateFrom: Date, limit: Int) {
    // Both id and limit are sent as decimal text, e.g. a limit of 20 becomes "20".
    val result = viewModel.useCase.getNews(refresh, "$instrumentId", dateFrom, "$limit")

    when (result) {
        is Result.Success -> {
            // On success the data must be a JsonNewsList; only its news list is kept.
            viewModel.mutableNews.value = (result.data as JsonNewsList).news
        }
        else -> {
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}

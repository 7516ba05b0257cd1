/*
 * Suspending helper that fetches news for an index and date through the view model's use case,
 * stores the news list on success and otherwise shows the error as a snackbar.
 */
package app.arbitrage.index

import de.oblefen.net.data.model.Result
import java.util.Date

/**
 * The refresh flag and date are passed straight to getNews, and the id is converted to a string.
 */
suspend fun loadNews (
        viewModel: IndexDetailViewModel,
         refresh: Boolean,
         indexId: Int,
         date: Date,
    ) {

            val newsResponse = viewModel.getIndexUseCase.getNews(refresh, indexId.toString(), date)

            if (newsResponse is Result.Success) {
                viewModel.getNews().value = newsResponse.data.news
            } else {
                viewModel.showSnackBarMessage(newsResponse as Result.Error)
            }
        }

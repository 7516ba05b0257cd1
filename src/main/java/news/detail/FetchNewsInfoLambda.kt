/*
 * Asks the view model's repository for one news item, publishes a success to newsInfoState, and
 * passes any other result to the snackbar as a Result.Error.
 */
package news.detail

import de.oblefen.net.data.model.Result

internal class FetchNewsInfoLambda(
    private val viewModel: NewsDetailViewModel,
    private val refresh: Boolean,
    private val newsId: Int
) {
    suspend fun invokeSuspend() {
        val newsInfo = viewModel.repository.getNewsInfo(refresh, newsId)
        if (newsInfo is Result.Success) {
            viewModel.newsInfoState.value = newsInfo.data
        } else {
            viewModel.showSnackBarMessage(newsInfo as Result.Error)
        }
    }
}

/*
 * Fetches news for an instrument starting from the given date and publishes the news list to the
 * view model, or shows a snack bar on failure.
 */
package app.viewmodel

import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class LoadExchangeRateNewsCoroutine(
    private val viewModel: ExchangeRateViewModel,
    private val forceRefresh: Boolean,
    private val instrumentId: Int,
    private val date: Date
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.exchangeRateDetailUseCase.getNews(
            forceRefresh,
            instrumentId.toString(), date
        )
        if (result is Result.Success) {
            // A successful result with null data sets the news to null. A failed result leaves the
            // previous news unchanged.
            viewModel.mutableNews.value = result.data?.news
        } else {
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}

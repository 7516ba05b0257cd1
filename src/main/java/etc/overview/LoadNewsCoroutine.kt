/*
 * Fetches news for a date and page and publishes the list, or shows an error snack bar if the
 * result is not Success.
 */
package etc.overview

import de.oblefen.net.data.model.Result
import java.util.Date

internal suspend fun EtcOverviewViewModel.loadNews(refresh: Boolean, date: Date, page: Int) {
    val result = this.useCase.getEtcNews(refresh, date, page.toString())
    if (result is Result.Success) {
        newsData.setValue(result.data.news)
    } else {
        // A result that is not Success must be an Error, otherwise this cast throws.
        showSnackBarMessage(result as Result.Error)
    }
}

/*
 * Fetches home news for a date and day count through the repository, then fills newsList on
 * success or shows the error as a snackbar message.
 */
package home

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import java.util.Date

suspend fun HomeViewModel.loadNews(
    d: Date,
    days: Int
) {
    val result = repository.getHomeNews(false, d, days.toString())
    if (result is Result.Success) {
        newsList.value = (result.data as JsonNewsList).news
    } else {
        val error = result as Result.Error
        showSnackBarMessage(error)
    }
}

/*
 * Suspending extension that fetches index news for a date and page, with the page sent as a
 * string, and publishes the list's news on success or shows the error in a snack bar.
 */
package dalbera

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import java.util.Date

suspend fun ExchangeRateViewModel.loadIndexNews(initialLoad: Boolean, date: Date, page: Int) {
    val resultDalbeRa = dalbeRaUseCase.getIndexNews(initialLoad, date, page.toString())
    if (resultDalbeRa is Result.Success) {
        val jsonNewsList = resultDalbeRa.data as JsonNewsList
        newsData.value = jsonNewsList.news
    } else {
        showSnackBarMessage(resultDalbeRa as Result.Error)
    }
}

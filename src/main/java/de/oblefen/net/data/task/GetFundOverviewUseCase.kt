/*
 * Fetches two kinds of fund data through repositories that Koin injects. Instrument groups for a
 * period and qualified value are converted by toWrapper into InstrumentGroupWrapper lists. A news
 * page for a date and page index is returned as the repository gives it. forceUpdate passes
 * through unchanged in both calls.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GetFundOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {

    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()

    suspend fun getFundOverview(
        forceUpdate: Boolean,
        period: String,
        qualified: String
    ): Result<List<InstrumentGroupWrapper>> {
        val result = instrumentGroupRepository.getFundOverview(forceUpdate, period, qualified)
        // The repository Result goes to toWrapper without any success or error check here.
        return toWrapper(result)
    }

    suspend fun getFundNews(
        forceUpdate: Boolean,
        date: Date,
        pageIndex: String
    ): Result<JsonNewsList> {
        // pageIndex is a String handed on as is, so its format is settled by the repository.
        val result =
            newsListRepository.getFundNews(forceUpdate, date, pageIndex)
        return result
    }

}

/*
 * Fetches interest-rate data through two Koin-injected repositories. Inflation and overview groups
 * come from InstrumentGroupRepository and are converted with the inherited toWrapper, while news
 * pages come from NewsListRepository unchanged.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GetInterestRateOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {
    /**
     * Resolved lazily through Koin on first use, so the repository must be registered in Koin
     * before any method here runs.
     */
    private val instrumentGroupRepository by inject<InstrumentGroupRepository>()
    private val newsListRepository by inject<NewsListRepository>()

    suspend fun getInflations(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        val instrumentGroup = instrumentGroupRepository.getInflations(forceUpdate)
        // Goes through the same toWrapper conversion as getInterestRateOverview, so both calls
        // return lists of the same wrapper shape.
        return toWrapper(instrumentGroup)
    }

    suspend fun getInterestRateNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList> {
        return newsListRepository.getInterestRateNews(forceUpdate, date, pageIndex)
    }

    suspend fun getInterestRateOverview(forceUpdate: Boolean, id: String): Result<List<InstrumentGroupWrapper>> {
        val instrumentGroup = instrumentGroupRepository.getInterestRateOverview(forceUpdate, id)
        return toWrapper(instrumentGroup)
    }
}

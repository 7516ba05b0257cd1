/*
 * Supplies the data for the Etc overview from two Koin-injected repositories. Instrument groups
 * for the qualified value are converted by the inherited toWrapper. News for a date and page is
 * returned exactly as the repository gives it. Both suspend calls pass forceUpdate through
 * unchanged.
 */
package de.oblefen.net.data.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository

import java.util.Date

class GetEtcOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {

    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()

    suspend fun getEtcOverview(
        forceUpdate: Boolean,
        qualified: String
    ): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository
            .getEtcOverview(forceUpdate, qualified))
    }

    /**
     * Unlike getEtcOverview, this returns the repository's Result directly, with no wrapper
     * conversion.
     */
    suspend fun getEtcNews(
        forceUpdate: Boolean,
        date: Date,
        pageIndex: String
    ): Result<JsonNewsList> {
        return newsListRepository
            .getEtcNews(forceUpdate, date, pageIndex)
    }
}

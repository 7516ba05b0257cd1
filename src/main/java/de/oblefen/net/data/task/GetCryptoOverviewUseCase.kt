/*
 * Serves crypto data the same way as the commodity use case. Paged crypto news passes straight
 * through, and the crypto instrument overview goes through the inherited toWrapper.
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

class GetCryptoOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {

    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()

    suspend fun getCryptoNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList> =
        newsListRepository.getCryptoNews(forceUpdate, date, pageIndex)

    /**
     * Unlike the commodity overview, forceUpdate has no default here. The qualified value is
     * forwarded untouched to the repository, so callers must supply both.
     */
    suspend fun getCryptoOverview(forceUpdate: Boolean, qualified: String): Result<List<InstrumentGroupWrapper>> =
        toWrapper(instrumentGroupRepository.getCryptoOverview(forceUpdate, qualified))
}

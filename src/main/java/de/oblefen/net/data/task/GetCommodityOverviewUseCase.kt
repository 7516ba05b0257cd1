/*
 * Serves commodity data through two Koin-injected repositories. Paged news results are returned
 * unchanged, while the commodity instrument list goes through the inherited toWrapper first.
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

class GetCommodityOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {
    /**
     * Koin resolves this lazily on first access, so Koin must be started with this binding before
     * either suspend function runs.
     */
    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()

    suspend fun getCommodityNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList> =
        newsListRepository.getCommodityNews(forceUpdate, date, pageIndex)

    /**
     * With the default forceUpdate of false, the repository decides whether to refresh.
     */
    suspend fun getCommodityOverview(forceUpdate: Boolean = false): Result<List<InstrumentGroupWrapper>> =
        toWrapper(instrumentGroupRepository.getCommodityList(forceUpdate))
}

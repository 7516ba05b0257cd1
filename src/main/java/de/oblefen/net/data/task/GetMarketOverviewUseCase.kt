/*
 * Acts as a facade for market data: each suspend method forwards its forceUpdate flag, plus a date
 * and page index for news, to one of three Koin-injected repositories. Instrument-group results go
 * through toWrapper to become Results of InstrumentGroupWrapper lists, while home and news Results
 * are returned exactly as the repository gives them. The class holds no state beyond the
 * repository references.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.HomeRepository
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GetMarketOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {

    /**
     * Koin's inject() delegate resolves each repository lazily on first access, so a missing
     * definition fails at the first call that uses it rather than at construction.
     */
    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()
    private val homeRepository: HomeRepository by inject()

    suspend fun getCommodityList(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getCommodityList(forceUpdate))
    }

    suspend fun getDaxList(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getDaxList(forceUpdate))
    }

    suspend fun getEuroStoxxList(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getEuroStoxxList(forceUpdate))
    }

    suspend fun getExchangeRateList(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getExchangeRateList(forceUpdate))
    }

    /**
     * This is the only method that gives forceUpdate a default of false, so callers may leave it
     * out here but must pass it everywhere else.
     */
    suspend fun getHome(forceUpdate: Boolean = false): Result<JsonHome> {
        return homeRepository.getHome(forceUpdate)
    }

    /**
     * The date and pageIndex are forwarded unchanged, so any paging behaviour depends entirely on
     * the repository.
     */
    suspend fun getHomeNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList> {
        return newsListRepository.getHomeNews(forceUpdate, date, pageIndex)
    }

    suspend fun getHotStuffNews(forceUpdate: Boolean): Result<JsonNewsList> {
        return newsListRepository.getHotStuffNews(forceUpdate)
    }

    suspend fun getIndexList(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getIndexList(forceUpdate))
    }

    /**
     * Like every list getter here, the repository Result is mapped through toWrapper before it is
     * returned.
     */
    suspend fun getMarketOverview(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getMarketOverview(forceUpdate))
    }

    suspend fun getNews(forceUpdate: Boolean, date: Date): Result<JsonNewsList> {
        return newsListRepository.getNews(forceUpdate, date)
    }

    suspend fun getOfficialQuotes(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getOfficialQuotes(forceUpdate))
    }

    suspend fun getSmiList(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getSmiList(forceUpdate))
    }

    suspend fun getTecDaxList(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getTecDaxList(forceUpdate))
    }
}

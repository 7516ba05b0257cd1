/*
 * Gathers what is shown for a single share: instrument records, news, videos, shareholder
 * structure and several kinds of fact lists, each fetched from an injected repository by
 * instrument id or ISIN. Fact-returning fetches pass the repository Result straight to a
 * conversion helper inherited from FactWrapperUseCase or FactListWrapperUseCase, while the
 * instrument and news calls, and the shareholder call, return repository results unchanged. Only
 * getVideos chains two calls, because videos are queried by the ISIN of a share loaded first.
 */
package de.oblefen.net.data.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactListWrapper
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.repository.FactListRepository
import de.oblefen.net.data.repository.FactListRepository2
import de.oblefen.net.data.repository.FactRepository
import de.oblefen.net.data.repository.FactRepository2
import de.oblefen.net.data.repository.FactValueListRepository
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.repository.NewsListRepository
import de.oblefen.net.data.repository.VideoListRepository
import java.util.Date

class GetShareDetailUseCase : FactWrapperUseCase, FactListWrapperUseCase, KoinComponent {

    /**
     * Each repository is resolved from Koin lazily on first access, so a missing definition only
     * fails when a method that uses it is called.
     */
    private val instrumentRepository: InstrumentRepository by inject()

    private val newsListRepository: NewsListRepository by inject()

    private val factListRepository: FactListRepository by inject()

    private val factRepository: FactRepository by inject()

    private val videoListRepository: VideoListRepository by inject()

    private val factListRepository2: FactListRepository2 by inject()

    private val factRepository2: FactRepository2 by inject()

    private val factValueListRepository: FactValueListRepository by inject()

    suspend fun getCalrolin(
        forceUpdate: Boolean,
        instrumentId: String
    ) : Result<List<FactWrapper>> {
        // The Result from factListRepository goes to toFactWrapper, which produces the flat
        // FactWrapper list, unlike balances below.
        val dataSourceResult = factListRepository.getShareCalrolin(forceUpdate, instrumentId)

        return toFactWrapper(dataSourceResult)
    }

    suspend fun getBalances(
        forceUpdate: Boolean,
        instrumentId: String
    ) : Result<List<FactListWrapper>> {
        // Balances come from the second fact-list repository and are turned into FactListWrapper
        // items, a different shape from getCalrolin's FactWrapper list.
        val dataSourceResult = factListRepository2.getBalances(forceUpdate, instrumentId)
        return toFactListWrapper(dataSourceResult)
    }

    suspend fun getData(
        forceUpdate: Boolean,
        instrumentId: String
    ) : Result<Instrument> {
        return instrumentRepository.getShareData(forceUpdate, instrumentId)
    }

    suspend fun getEstimates(
        forceUpdate: Boolean,
        instrumentId: String
    ) : Result<List<FactListWrapper>> {
        // The estimates repository call is converted by toSingleFactListWrapper into a list of
        // FactListWrapper.
        val dataSourceResult = factRepository2.getEstimates(forceUpdate, instrumentId)
        return toSingleFactListWrapper(dataSourceResult)
    }

    suspend fun getEvents(
        forceUpdate: Boolean,
        instrumentId: String,
        factHeadlines: List<String>,
        withHeader: Boolean = true
    ) : Result<List<FactWrapper>> {
        var dataSourceResult = factListRepository.getEvents(forceUpdate, instrumentId)
        // The whole Result is handed over with the headline list and the header flag, so filtering
        // by headline happens in the inherited helper, not here.
        return toFactWrapperByFactHeadline(
            dataSourceResult,
            factHeadlines, withHeader)
    }

    suspend fun getFactsByFactHeadline(
        facts: List<Fact>,
        factHeadlines: List<String>,
        withHeader: Boolean = true
    ): List<FactWrapper> {
        // Works on facts the caller already holds: no repository is queried and the answer is a
        // plain list, not a Result.
        return toFactWrapperByFactHeadline(facts, factHeadlines, withHeader)
    }

    suspend fun getFactsByFactKey(
        facts: List<Fact>,
        factKeys: List<String>,
        withHeader: Boolean = true
    ): List<FactWrapper> {
        // Same as getFactsByFactHeadline, but facts are chosen by key instead of headline.
        return toFactWrapperByFactKey(facts, factKeys, withHeader)
    }

    suspend fun getNews(
        forceUpdate: Boolean,
        instrumentId: String,
        date: Date,
        tag: String
    ) : Result<JsonNewsList> {
        return newsListRepository.getShareNews(forceUpdate, instrumentId, date, tag)
    }

    suspend fun getObjectives(
        forceUpdate: Boolean,
        instrumentId: String,
        offset: Date
    ) : Result<List<FactWrapper>> {
        // The offset date goes to the repository with forceUpdate, and the result is converted by
        // toSingleFactWrapper, as for peer group and signals.
        var dataSourceResult = factRepository.getObjectives(forceUpdate, instrumentId, offset)
        return toSingleFactWrapper(dataSourceResult)
    }

    suspend fun getPeerGroup(
        forceUpdate: Boolean,
        instrumentId: String
    ) : Result<List<FactWrapper>> {
        var dataSourceResult = factRepository.getPeerGroup(forceUpdate, instrumentId)
        return toSingleFactWrapper(dataSourceResult)
    }

    suspend fun getShare(
        forceUpdate: Boolean,
        instrumentId: String
    ) : Result<Instrument> {
        return instrumentRepository.getShare(forceUpdate, instrumentId)
    }

    suspend fun getShareByIsin(
        forceUpdate: Boolean,
        isin: String
    ) : Result<Instrument> {
        return instrumentRepository.getShareByIsin(forceUpdate, isin)
    }

    suspend fun getShareWithPreferredArbitrage(
        forceUpdate: Boolean,
        instrumentId: String,
        preferredArbitrage: String
    ) : Result<Instrument> {
        return instrumentRepository.getShareWithPreferredArbitrage(forceUpdate, instrumentId, preferredArbitrage)
    }

    suspend fun getShareholderStructure(
        instrumentId: String
    ) : Result<List<FactValue>>  {
        // Unlike every other fetch here, no forceUpdate is passed, so whether cached data is
        // reused is left to the repository.
        return factValueListRepository.getShareholderStructure(instrumentId)
    }

    suspend fun getSignals(
        forceUpdate: Boolean,
        instrumentId: String,
        offset: Date
    ) : Result<List<FactWrapper>> {
        val dataSourceResult = factRepository.getSignals(forceUpdate, instrumentId, offset)
        return toSingleFactWrapper(dataSourceResult)
    }

    suspend fun getVideos(
        forceUpdate: Boolean,
        instrumentId: String,
        offset: Date
    ) : Result<JsonVideoList> {
        // Videos are looked up by the share's ISIN, so the share is loaded first
        val dataSourceResult = getShare(forceUpdate, instrumentId)
        // On success the share's baseData.isin feeds the video query, and the same forceUpdate is
        // used for both calls; any other result is returned as the Error and the video repository
        // is never called.
        return when (dataSourceResult) {
            is Result.Success -> videoListRepository.getVideos(forceUpdate, dataSourceResult.data.baseData.isin, offset)
            else -> dataSourceResult as Result.Error
        }
    }
}

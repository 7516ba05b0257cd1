/*
 * Passes commodity detail requests straight to repositories: instrument data, with or without a
 * currency, and news for a given date. The only state is two repositories that Koin injects
 * lazily. Each call forwards its arguments unchanged and returns the repository's Result as it is.
 * Grouping facts by headline goes to the helper inherited from FactWrapperUseCase.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.repository.NewsListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GetCommodityDetailUseCase : KoinComponent, FactWrapperUseCase {

    private val instrumentRepository: InstrumentRepository by inject()

    private val newsListRepository: NewsListRepository by inject()

    suspend fun getCommodity(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> = instrumentRepository.getCommodity(forceUpdate, instrumentId)

    /**
     * Overload with a currency: it calls the three-argument repository getCommodity, while the
     * overload above calls the two-argument one.
     */
    suspend fun getCommodity(
        forceUpdate: Boolean,
        instrumentId: String,
        currency: String
    ): Result<Instrument> = instrumentRepository.getCommodity(forceUpdate, instrumentId, currency)

    suspend fun getFactsByFactHeadline(
        facts: List<Fact>,
        factHeadlines: List<String>,
        withHeader: Boolean = true
    ): List<FactWrapper> {
        return toFactWrapperByFactHeadline(facts, factHeadlines, withHeader)
    }

    /**
     * date goes to the repository as given; this class does not check or adjust it.
     */
    suspend fun getNews(
        forceUpdate: Boolean,
        instrumentId: String,
        date: Date
    ): Result<JsonNewsList> = newsListRepository.getCommodityNews(forceUpdate, instrumentId, date)
}

/*
 * Gathers exchange-rate detail data: the instrument from InstrumentRepository, its news from
 * NewsListRepository, and fact grouping through toFactWrapperByFactHeadline from
 * FactWrapperUseCase. Both repository results are returned as given, with no wrapping step.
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

class GetExchangeRateDetailUseCase : KoinComponent, FactWrapperUseCase {
  /**
   * Koin resolves this lazily on first access, like newsListRepository below.
   */
  private val instrumentRepository: InstrumentRepository by inject()
  private val newsListRepository: NewsListRepository by inject()

  suspend fun getExchangeRate(forceUpdate: Boolean, instrumentId: String): Result<Instrument?> {
    return instrumentRepository.getExchangeRate(forceUpdate, instrumentId)
  }

  suspend fun getNews(forceUpdate: Boolean, instrumentId: String, date: Date): Result<JsonNewsList?> {
    return newsListRepository.getExchangeRateNews(forceUpdate, instrumentId, date)
  }

  /**
   * Touches no repository; it only forwards the caller's facts and headlines, with withHeader
   * defaulting to true.
   */
  suspend fun getFactsByFactHeadline(
    facts: List<Fact>,
    factHeadlines: List<String>,
    withHeader: Boolean = true
  ): List<FactWrapper> {
    return toFactWrapperByFactHeadline(facts, factHeadlines, withHeader)
  }
}

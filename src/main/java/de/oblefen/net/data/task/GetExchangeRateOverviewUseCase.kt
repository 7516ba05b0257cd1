/*
 * Supplies exchange-rate overview data. The overview list and the crypto list come from
 * InstrumentGroupRepository and are turned into wrapper lists by toWrapper from
 * InstrumentGroupWrapperUseCase, while paged exchange-rate news is returned straight from
 * NewsListRepository.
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

class GetExchangeRateOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {
  private val instrumentGroupRepository: InstrumentGroupRepository by inject()
  private val newsListRepository: NewsListRepository by inject()

  suspend fun getExchangeRateOverview(forceUpdate: Boolean, qualified: String): Result<List<InstrumentGroupWrapper>> {
    return toWrapper(instrumentGroupRepository.getExchangeRateOverview(forceUpdate, qualified))
  }
  /**
   * qualified may be null and defaults to null here, unlike in getExchangeRateOverview, where it
   * is required.
   */
  suspend fun getExchangeRateKryptoList(forceUpdate: Boolean, qualified: String? = null): Result<List<InstrumentGroupWrapper>> {
    return toWrapper(instrumentGroupRepository.getExchangeRateKryptoList(forceUpdate, qualified))
  }
  /**
   * Calls the date-and-page overload of getExchangeRateNews, not the instrument-specific one that
   * the detail use case calls.
   */
  suspend fun getExchangeRateNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList?> {
    return newsListRepository.getExchangeRateNews(forceUpdate, date, pageIndex)
  }
}

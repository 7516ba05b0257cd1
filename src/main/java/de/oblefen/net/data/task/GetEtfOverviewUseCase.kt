/*
 * Fetches ETF overview data and ETF news. Overview groups come from InstrumentGroupRepository and
 * pass through toWrapper from InstrumentGroupWrapperUseCase, while news comes straight from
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

class GetEtfOverviewUseCase : InstrumentGroupWrapperUseCase, KoinComponent {
  /**
   * Koin resolves this lazily on first access, so a missing binding fails at the first call rather
   * than when the use case is built.
   */
  private val instrumentGroupRepository: InstrumentGroupRepository by inject()
  private val newsListRepository: NewsListRepository by inject()

  suspend fun getEtfOverview(
    forceUpdate: Boolean,
    period: String,
    qualified: String
  ): Result<List<InstrumentGroupWrapper>> {
    return toWrapper(instrumentGroupRepository.getEtfOverview(forceUpdate, period, qualified))
  }

  suspend fun getEtfNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList?> {
    return newsListRepository.getEtfNews(forceUpdate, date, pageIndex)
  }
}

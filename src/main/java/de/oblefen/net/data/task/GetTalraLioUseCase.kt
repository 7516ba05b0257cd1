/*
 * Exposes share lists and share news as Result values, with both repositories supplied by Koin.
 * Instrument-group calls go to InstrumentGroupRepository and are shaped into
 * InstrumentGroupWrapper or FactWrapper lists by the helpers of the implemented interfaces. The
 * news calls return the NewsListRepository result unchanged, and every method passes forceUpdate
 * straight on.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GetTalraLioUseCase : InstrumentGroupWrapperUseCase, FactWrapperUseCase,
    KoinComponent {

    /**
     * Koin resolves these lazily on first use, so a module must provide both repositories before
     * any method here runs.
     */
    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()

    suspend fun getShareWinner(forceUpdate: Boolean): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getShareWinner(forceUpdate))
    }

    suspend fun getTalraLio(forceUpdate: Boolean, id: String): Result<List<InstrumentGroupWrapper>> {
        return toWrapper(instrumentGroupRepository.getTopFlopList(forceUpdate, id))
    }

    suspend fun getShareMostWanted(forceUpdate: Boolean = false): Result<List<InstrumentGroupWrapper>>  {
        return toWrapper(instrumentGroupRepository.getShareMostWanted(forceUpdate))
    }

    /** The most wanted shares as a fact table (the share overview's volume list), with its header. */
    suspend fun getShareVolumes(forceUpdate: Boolean): Result<List<FactWrapper>> {
        // Reads the same repository data as getShareMostWanted, but shapes it with toFactWrapper
        // instead of toWrapper.
        return toFactWrapper(instrumentGroupRepository.getShareMostWanted(forceUpdate), true)
    }

    suspend fun getSharesNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList> {
        return newsListRepository.getShareNews(forceUpdate, date, pageIndex)
    }

    suspend fun getHotStuffNews(forceUpdate: Boolean): Result<JsonNewsList> {
        return newsListRepository.getHotStuffNews(forceUpdate)
    }

}

/*
 * Gathers data for an index detail view from three repositories that Koin supplies lazily. Share
 * lists and top/flop lists come from the instrument-group repository and pass through toWrapper.
 * The index itself and its news are returned unchanged. Fact lists are filtered by headline here,
 * or wrapped through FactWrapperUseCase.
 */
package de.oblefen.net.data.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.repository.NewsListRepository
import de.oblefen.net.data.local.room.entity.JsonNewsList

import java.util.Date

class GetIndexDetailUseCase : KoinComponent, InstrumentGroupWrapperUseCase, FactWrapperUseCase {

    private val instrumentRepository by lazy { get<InstrumentRepository>() }
    private val instrumentGroupRepository by lazy { get<InstrumentGroupRepository>() }
    private val newsListRepository by lazy { get<NewsListRepository>() }

    /**
     * The offset string goes to the repository unchanged; this method does not read or check it.
     */
    suspend fun getShareList(forceUpdate: Boolean, instrumentId: String, offset: String): Result<List<InstrumentGroupWrapper>> =
        toWrapper(instrumentGroupRepository.getIndexShareList(forceUpdate, instrumentId, offset))

    suspend fun getTopFlops(forceUpdate: Boolean, instrumentId: String): Result<List<InstrumentGroupWrapper>> =
        toWrapper(instrumentGroupRepository.getTopFlopList(forceUpdate, instrumentId))

    suspend fun getIndex(forceUpdate: Boolean, instrumentId: String): Result<Instrument> =
        instrumentRepository.getIndex(forceUpdate, instrumentId)

    suspend fun getNews(forceUpdate: Boolean, instrumentId: String, date: Date): Result<JsonNewsList> =
        newsListRepository.getIndexNews(forceUpdate, instrumentId, date)

    /**
     * Keeps every fact whose headline equals one of the keys and keeps their order. For example,
     * headlines [A, B, C] with keys [C, A] give [A, C]. An empty key list gives an empty result,
     * and duplicate facts are all kept.
     */
    fun filterFactsByFactHeadline(facts: List<Fact>, filterKeys: List<String>): List<Fact> =
        facts.filter { it.headline in filterKeys }

    /**
     * withHeader defaults to true and is passed on unchanged, along with both lists.
     */
    suspend fun getFactsByFactHeadline(facts: List<Fact>, factHeadlines: List<String>, withHeader: Boolean = true): List<FactWrapper> =
        toFactWrapperByFactHeadline(facts, factHeadlines, withHeader)

}

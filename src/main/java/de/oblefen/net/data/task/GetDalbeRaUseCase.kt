/*
 * Handles two kinds of request through repositories that Koin supplies lazily. The list from the
 * instrument-group repository goes through toWrapper, from InstrumentGroupWrapperUseCase, before
 * it is returned. Index news is returned exactly as the news repository gives it.
 */
package de.oblefen.net.data.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository
import de.oblefen.net.data.local.room.entity.JsonNewsList

import java.util.Date

class GetDalbeRaUseCase : KoinComponent,InstrumentGroupWrapperUseCase {

    /**
     * The get call runs on first access, not at construction, so the repository only has to be
     * registered in Koin by the time a method first uses it.
     */
    private val instrumentGroupRepository by lazy { get<InstrumentGroupRepository>() }
    private val newsListRepository by lazy { get<NewsListRepository>() }

    suspend fun getDalbeRaList(forceUpdate: Boolean, id: String): Result<List<InstrumentGroupWrapper>> =
        toWrapper(instrumentGroupRepository.getDalbeRaList(forceUpdate, id))

    suspend fun getIndexNews(forceUpdate: Boolean, date: Date,pageIndex:String): Result<JsonNewsList> =
        newsListRepository.getIndexNews(forceUpdate, date, pageIndex)
}

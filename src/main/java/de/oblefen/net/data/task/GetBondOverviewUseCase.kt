/*
 * Serves bond news and two bond overview lists as suspend calls: news passes straight through,
 * while each overview fetches instrument groups from the repository and converts them with
 * toWrapper.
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

class GetBondOverviewUseCase : KoinComponent,
    InstrumentGroupWrapperUseCase {

    /**
     * Koin resolves both repositories lazily on first access, not when the use case is
     * constructed.
     */
    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()

    // News
    suspend fun getBondNews(forceUpdate: Boolean, date: Date, pageIndex : String): Result<JsonNewsList> {
        return newsListRepository.getBondNews(forceUpdate, date, pageIndex)
    }

    // Data
    suspend fun getBondOverview(
        forceUpdate: Boolean,
        qualified: String
    ): Result<List<InstrumentGroupWrapper>> {
        // Both arguments pass through unchanged; the repository result reaches callers only after
        // toWrapper converts it.
        val result = instrumentGroupRepository.getBondOverview(forceUpdate, qualified)
        return toWrapper(result)
    }

    suspend fun getGovernmentsBondOverview(
        forceUpdate: Boolean,
        qualified: String
    ): Result<List<InstrumentGroupWrapper>> {
        // Same flow as getBondOverview, but queries the repository's government bond source.
        val result = instrumentGroupRepository.getGovernmentsBondOverview(forceUpdate, qualified)
        return toWrapper(result)
    }
}

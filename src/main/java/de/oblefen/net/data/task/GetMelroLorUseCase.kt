/*
 * Serves derivative news and MelroLor instrument groups by forwarding to two repositories that
 * Koin injects lazily on first use. News is returned exactly as the repository gives it. The group
 * result is first passed through toWrapper.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository
import de.oblefen.net.data.local.room.entity.JsonNewsList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GetMelroLorUseCase : KoinComponent, InstrumentGroupWrapperUseCase {

    private val instrumentGroupRepository: InstrumentGroupRepository by inject()
    private val newsListRepository: NewsListRepository by inject()

    suspend fun getDerivativeNews(forceUpdate: Boolean, date: Date, pageIndex: String): Result<JsonNewsList> =
        newsListRepository.getDerivativeNews(forceUpdate, date, pageIndex)

    /**
     * The repository result goes through toWrapper, so callers receive a Result of
     * InstrumentGroupWrapper lists instead of the repository's own type.
     */
    suspend fun getMelroLor(forceUpdate: Boolean, id: String): Result<List<InstrumentGroupWrapper>> =
        toWrapper(
            instrumentGroupRepository.getMelroLor(
                forceUpdate,
                id
            )
        )

}

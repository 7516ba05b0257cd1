/*
 * Passes analysis list requests to an injected AnalysisListRepository and returns its Result
 * untouched.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.AnalysisListRepository
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetAnalysisOverviewUseCase : KoinComponent {

    private val analysisListRepository: AnalysisListRepository by inject()

    /**
     * The offset date, qualified string and forceUpdate flag go to getAnalysisList unchanged, so
     * their meaning is set by the repository.
     */
    suspend fun getAnalysesOverview(forceUpdate: Boolean, offset: Date, qualified: String): Result<JsonAnalysisList> {
        return analysisListRepository.getAnalysisList(forceUpdate, offset, qualified)
    }
}

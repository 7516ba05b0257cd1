/*
 * Passes instrument analysis requests to an injected AnalysisRepository and returns its Result
 * unchanged. It also supplies the formatter and resource provider that JsonAnalysisWrapperUseCase
 * declares.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.AnalysisRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.actions.NumberFormatter
import util.ResourceProvider

class GetAnalysisDetailUseCase : KoinComponent, JsonAnalysisWrapperUseCase {

    private val analysisRepository: AnalysisRepository by inject()

    /**
     * The formatter and resource provider are overridden here so the JsonAnalysisWrapperUseCase
     * members are filled from Koin.
     */
    override val textFormatUtil: NumberFormatter by inject()
    override val resourcesUtil: ResourceProvider by inject()

    /**
     * Both arguments reach the repository as given, and no caching or error handling happens here.
     */
    suspend fun getAnalysis(forceUpdate: Boolean, instrumentId: String): Result<JsonAnalysis> {
        return analysisRepository.getAnalysis(forceUpdate, instrumentId)
    }
}

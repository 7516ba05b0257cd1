/*
 * Combines a fetched analysis and its fact list into one wrapper result. Implementers supply the
 * two formatting helpers, and the default toWrapper passes them on to
 * JsonAnalysisWrapper.toWrapper.
 */
package de.oblefen.net.data.task

import app.actions.NumberFormatter
import app.actions.ResourceReader
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.exception.DataFetchFailedException
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.JsonAnalysisWrapper

interface JsonAnalysisWrapperUseCase {
    val resourcesUtil: ResourceReader
    val textFormatUtil: NumberFormatter

    fun toWrapper(
        analysisResult: Result<JsonAnalysis>,
        calrolinResult: Result<List<FactWrapper>>,
    ): Result<JsonAnalysisWrapper> {
        // Both inputs must be Success. If either is not, its own error is dropped and one generic
        // DataFetchFailedException is returned instead.
        if (analysisResult is Result.Success && calrolinResult is Result.Success) {
            val data =
                JsonAnalysisWrapper.toWrapper(
                    analysisResult.data,
                    calrolinResult.data,
                    textFormatUtil,
                    resourcesUtil,
                )

            return Result.Success(data)
        }
        return Result.Error(DataFetchFailedException("Analysen können nicht abgerufen werden"))
    }
}

package analysis.detail

import coroutine.dispatch.CoroutineScope
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.model.Result

/**
 * Loads an analysis and the calrolin of its instrument and publishes the combined wrapper to
 * [AnalysisDetailViewModel.analysis]; every error result is shown as a snack bar message.
 */
class FetchAnalysisDetailContinuation(private val viewModel: AnalysisDetailViewModel, private val forceRefresh: Boolean,
                                      private val analysisId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val analysisUseCase = viewModel.analysisUseCase
        val analysisResult = analysisUseCase.getAnalysis(forceRefresh, analysisId.toString())
        // A non-success result must be Result.Error, otherwise the cast throws. The first failure
        // ends the load.
        if (analysisResult !is Result.Success) {
            viewModel.showSnackBarMessage(analysisResult as Result.Error)
            return
        }
        // The calrolin request needs the instrument id of the loaded analysis, so the two
        // requests run one after the other.
        val instrumentId = (analysisResult.data as JsonAnalysis).instrumentId.toString()
        val calrolinResult = viewModel.shareUseCase.getCalrolin(forceRefresh, instrumentId)
        if (calrolinResult is Result.Success) {
            val wrapperResult = analysisUseCase.toWrapper(analysisResult, calrolinResult)
            if (wrapperResult is Result.Success) {
                // A value is published only when the analysis, calrolin and wrapper steps all
                // succeed.
                viewModel.mutableAnalysis.value = wrapperResult.data
            } else {
                viewModel.showSnackBarMessage(wrapperResult as Result.Error)
            }
        } else {
            viewModel.showSnackBarMessage(calrolinResult as Result.Error)
        }
    }
}

package analysis.detail

import coroutine.dispatch.CoroutineScope
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result

/**
 * Loads the share of the given instrument and publishes it to [AnalysisDetailViewModel.share];
 * an error result is shown as a snack bar message.
 */
class FetchShareDetailContinuation(private val viewModel: AnalysisDetailViewModel, private val instrument: Instrument) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This request always passes false for forceRefresh. It uses the instrument's base id as a
        // string.
        val result = viewModel.shareUseCase.getShare(false, instrument.baseData.id.toString())
        if (result is Result.Success) {
            viewModel.mutableShare.value = result.data
        } else {
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}

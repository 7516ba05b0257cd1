/*
 * Loads the share winners through the view model's use case into its instruments LiveData; a
 * result that is not a success goes to the snack bar.
 */
package app.sharefacts

import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope

/** The share winners, shown as the facts tab's first chip. */
class LoadInstrumentsTask(
    private val viewModel: ShareFactsViewModel,
    private val forceReload: Boolean,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // forceReload is passed straight to the use case.
        when (val result = viewModel.useCase.getShareWinner(forceReload)) {
            is Result.Success -> viewModel.mutableInstruments.value = result.data
            else -> viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}

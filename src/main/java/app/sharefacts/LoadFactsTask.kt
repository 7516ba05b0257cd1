package app.sharefacts

import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope

/** The volume table of the most wanted shares, shown as the facts tab's third chip. */
class LoadFactsTask(
    private val viewModel: ShareFactsViewModel,
    private val forceReload: Boolean,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.useCase.getShareVolumes(forceReload)) {
            is Result.Success -> viewModel.mutableFacts.value = result.data
            // Any non-success result is shown in the snackbar and the previous list is kept.
            else -> viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}

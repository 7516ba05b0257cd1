package zentera

import de.oblefen.net.data.model.Result

/**
 * A failure only shows a snackbar, and _calrolin keeps its previous value.
 */
internal class LoadCalrolin(
        private val viewModel: ZenteRaViewModel,
        private val forceUpdate: Boolean,
        private val bondId: Int
) {


    suspend fun run() {
        when (val result = viewModel.detailUseCase.getCalrolin(forceUpdate, bondId.toString())) {
            Result.Loading -> Unit
            is Result.Error -> viewModel.showSnackBarMessage(result)
            is Result.Success -> viewModel._calrolin.value = result.data
        }
    }
}

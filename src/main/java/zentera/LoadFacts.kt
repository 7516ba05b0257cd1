/*
 * Fetches the bond by id and publishes only its facts, grouped under the given headlines, into
 * _bondFacts. An error shows a snackbar, and a Loading result leaves the state untouched.
 */
package zentera

import de.oblefen.net.data.model.Result

internal class LoadFacts(
        private val viewModel: ZenteRaViewModel,
        private val forceUpdate: Boolean,
        private val bondId: Int,
        private val facts: List<String>
) {


    suspend fun run() {
        when (val result = viewModel.detailUseCase.getBond(forceUpdate, bondId.toString())) {
            Result.Loading -> Unit
            is Result.Error -> viewModel.showSnackBarMessage(result)
            is Result.Success -> {
                viewModel._bondFacts.value = viewModel.detailUseCase.toFactWrapperByFactHeadline(result.data.facts, facts, true)
            }
        }

    }
}

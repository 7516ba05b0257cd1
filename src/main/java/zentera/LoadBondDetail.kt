/*
 * Loads one bond by id through the detail use case. On success it publishes both the bond and its
 * facts, grouped under the given headlines, into the view model. An error shows a snackbar, and
 * Loading changes nothing.
 */
package zentera

import de.oblefen.net.data.model.Result

internal class LoadBondDetail(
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
                viewModel._bondDetail.value = result.data
                viewModel._factsByHeadline.value = viewModel.detailUseCase.toFactWrapperByFactHeadline(result.data.facts, facts, true)
            }
        }

    }
}

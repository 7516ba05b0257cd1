/*
 * Starts a one-shot bond overview load in the view model's scope and returns the launched Job. A
 * Success result is written to bondOverview, and any other result is shown as a snack bar error.
 */
package bond.overview

import androidx.lifecycle.viewModelScope
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.launch

internal fun loadBondOverview(
    viewModel: BondOverviewViewModel,
    refresh: Boolean,
    type: String
) = viewModel.viewModelScope.launch {
    val result = viewModel.bondOverviewUseCase.getBondOverview(refresh, type)
    if (result is Result.Success) {
        viewModel.bondOverview.setValue(result.data)
    } else {
        viewModel.showSnackBarMessage(result as Result.Error)
    }
}

package app.derivative.detail

import androidx.lifecycle.viewModelScope
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.launch

/**
 * Loads the derivative and publishes to dividends only the facts under the given headlines; on
 * failure a snackbar is shown.
 */
fun DerivativeDetailViewModel.loadDerivativeDetailAction(
    forceRefresh: Boolean,
    derivativeInstrumentId: Int,
    headlineTexts: List<String>
) {
    viewModelScope.launch {
        val result = derivativeDetailUseCase.getDerivative(forceRefresh, derivativeInstrumentId.toString())
        if (result is Result.Success) {
            mutableDividends.value = derivativeDetailUseCase.getFactsByFactHeadline(result.data.facts, headlineTexts)
        } else
            showSnackBarMessage((result as Result.Error))
    }
}

/**
 * Same request as above, but the filtered facts go to overview as the detail tab's view data.
 */
fun DerivativeDetailViewModel.loadDerivativeFactsAction(
    forceRefresh: Boolean,
    derivativeInstrumentId: Int,
    headlineTexts: List<String>
) {
    viewModelScope.launch {
        val result = derivativeDetailUseCase.getDerivative(forceRefresh, derivativeInstrumentId.toString())
        if (result is Result.Success) {
            mutableOverview.value = DerivativeDetailViewData(derivativeDetailUseCase.getFactsByFactHeadline(result.data.facts, headlineTexts))
        } else
            showSnackBarMessage((result as Result.Error))
    }
}

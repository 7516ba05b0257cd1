/*
 * Loads one instrument's detail through the use case and publishes it as two LiveData values. The
 * instrument is set first. Then its facts, filtered by the given headlines, are set wrapped
 * together with the instrument type. A failed result shows a snack bar and changes neither value.
 */
package app.viewmodel

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapperListInstrumentType
import kotlinx.coroutines.CoroutineScope

class LoadExchangeRateCoroutine(
    private val viewModel: ExchangeRateViewModel,
    private val forceRefresh: Boolean,
    private val instrumentId: Int,
    private val factHeadlines: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.exchangeRateDetailUseCase.getExchangeRate(
            forceRefresh,
            instrumentId.toString()
        )
        // Any result other than Success is cast to Result.Error.
        if (result !is Result.Success) {
            viewModel.showSnackBarMessage(result as Result.Error)
            return
        }
        // Setting the instrument before the fact wrappers lets instrument observers get it first.
        viewModel.mutableInstrument.value = result.data
        viewModel.mutableFactWrappers.value = FactWrapperListInstrumentType(
            viewModel.exchangeRateDetailUseCase.getFactsByFactHeadline(result.data!!.facts, factHeadlines),
            result.data.baseData.instrumentType
        )
    }
}

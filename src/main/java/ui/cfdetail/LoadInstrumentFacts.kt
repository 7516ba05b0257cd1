/*
 * Fetches the instrument, keeps only its facts matching the given headlines, and publishes them to
 * factsLiveData; errors go to showSnackBarMessage.
 */
package ui.cfdetail

import de.oblefen.net.data.model.Result

suspend fun CFBasedDetailViewModel.loadInstrumentFacts(refresh: Boolean, instrumentId: Int, headlines: List<String>) {
    // The refresh flag passes straight through to the use case.
    when (val result = useCase.getInstrument(refresh, instrumentId.toString())) {
        is Result.Success -> {
            val instrument = result.data
            factsLiveData.value = useCase.getFactsByFactHeadline(instrument.facts, headlines)
        }
        else -> showSnackBarMessage(result as Result.Error)
    }
}

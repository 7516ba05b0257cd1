/*
 * Fetches the instrument, keeps its facts whose headlines match the given list, and stores them in
 * headlinesLiveData; errors go to showSnackBarMessage.
 */
package ui.cfdetail

import de.oblefen.net.data.model.Result

suspend fun CFBasedDetailViewModel.loadInstrumentFactsLive(refresh: Boolean, instrumentId: Int, headlines: List<String>) {
    when (val result = useCase.getInstrument(refresh, instrumentId.toString())) {
        is Result.Success -> {
            val instrument = result.data
            headlinesLiveData.value = useCase.getFactsByFactHeadline(instrument.facts, headlines)
        }
        else -> showSnackBarMessage(result as Result.Error)
    }
}

/*
 * Fetches one instrument and splits its facts into two headline groups, each filtered separately
 * from the same fact list and published to its own LiveData.
 */
package ui.cfdetail

import de.oblefen.net.data.model.Result

suspend fun CFBasedDetailViewModel.loadSplitInstrumentFacts(
    refresh: Boolean,
    instrumentId: Int,
    firstHeadlines: List<String>,
    secondHeadlines: List<String>
) {
    when (val result = useCase.getInstrument(refresh, instrumentId.toString())) {
        is Result.Success -> {
            val instrument = result.data
            // The instrument itself is published before either filtered group is set.
            instrumentLiveData.value = instrument
            firstHeadlinesLiveData.value = useCase.getFactsByFactHeadline(instrument.facts, firstHeadlines)
            secondHeadlinesLiveData.value = useCase.getFactsByFactHeadline(instrument.facts, secondHeadlines)
        }
        else -> showSnackBarMessage(result as Result.Error)
    }
}

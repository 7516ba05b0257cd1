/*
 * Runs a search for the query without a forced refresh and publishes the instrument of the first
 * hit. Otherwise it reports the failure as a snackbar message.
 */
package app.brokerage

import android.util.Log
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

// Looks up the instrument for the query and publishes the first hit
class SearchInstrumentLoader(
    private val viewModel: BrokerageWebViewViewModel,
    private val query: String
) {

    suspend fun load() {
        val result = viewModel.searchResultsUseCase.getSearchInstrumentResult(false, query)
        if (result is Result.Success && result.data.isNotEmpty()) {
            viewModel.mutableInstrument.value =
                (result.data.first() as InstrumentGroupWrapper).instrument
        } else {
            // A success with no hits is not an Error, so this cast fails and the result is only
            // logged.
            try {
                viewModel.showSnackBarMessage(result as Result.Error)
            } catch (ce: ClassCastException) {
                Log.e(
                    "BrokerageWebViewViewModel.loadSearchInstrumentResults",
                    "${ce.message} -> $result",
                    ce
                )
            }
        }
    }
}

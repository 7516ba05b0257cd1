/*
 * Removes one instrument from stored history; the published history list stays unchanged.
 */
package app.search

import de.oblefen.net.data.model.Instrument

suspend fun deleteSearchResult(viewModel: SearchViewModel, instrument: Instrument) {
    viewModel.searchUseCase.deleteSearchResult(instrument)
}

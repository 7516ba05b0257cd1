/*
 * Stores one instrument in search history without refreshing the published history list.
 */
package app.search

import de.oblefen.net.data.model.Instrument

suspend fun saveSearchResult(viewModel: SearchViewModel, instrument: Instrument) {
    viewModel.searchUseCase.saveSearchResult(instrument)
}

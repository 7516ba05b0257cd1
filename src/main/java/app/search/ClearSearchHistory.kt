/*
 * Deletes all stored search results, then empties the published history list.
 */
package app.search

suspend fun clearSearchHistory(viewModel: SearchViewModel) {
    viewModel.searchUseCase.deleteAllSearchResults()
    viewModel.mutableHistory.value = emptyList()
}

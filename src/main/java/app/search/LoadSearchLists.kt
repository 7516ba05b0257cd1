/*
 * Builds the history and most-wanted lists and publishes each to the view model. A non-empty list
 * starts with a title wrapper, followed by its items. Both sources are fetched before either list
 * is published.
 */
package app.search

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

suspend fun loadSearchLists(
    viewModel: SearchViewModel,
    cacheOnly: Boolean,
    historyTitle: String,
    mostWantedTitle: String,
) {
    val tempHistory = mutableListOf<Any>()
    val tempMostWanted = mutableListOf<Any>()

    val tempHistoryResult = viewModel.searchUseCase.getSearchResultHistory()
    val tempMostWantedResult = viewModel.talraLioUseCase.getShareMostWanted(cacheOnly)

    // On an error or empty data, an empty list is published, which clears any previous header and
    // items.
    if (tempHistoryResult is Result.Success &&
        tempHistoryResult.data.isNotEmpty()
    ) {
        tempHistory.add(InstrumentGroupWrapper(historyTitle, 0))
        tempHistory.addAll(tempHistoryResult.data.toList())
    }
    viewModel.mutableHistory.value = tempHistory

    if (tempMostWantedResult is Result.Success &&
        tempMostWantedResult.data.isNotEmpty()
    ) {
        tempMostWanted.add(InstrumentGroupWrapper(mostWantedTitle, 0))
        tempMostWanted.addAll(tempMostWantedResult.data)
    }
    viewModel.mutableMostWanted.value = tempMostWanted
}

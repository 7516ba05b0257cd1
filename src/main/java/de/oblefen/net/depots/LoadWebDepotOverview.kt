package de.oblefen.net.depots

import de.oblefen.net.data.model.Result

/**
 * Loads the web watchlists of the web user and keeps them as the last loaded watchlists.
 */
suspend fun fetchWebWatchlistOverview(vm: DepotOrderViewModel) {
    val r = vm.getDepotUseCase.getWebWatchListOverview(vm.userManager.getWebUser())
    if (r is Result.Success) {
        r.also {
            // Keeps only entries that carry a depot, so the !! unwrap never throws.
            DepotOrderViewModel._lastLoadedWatchlists.value = r.data.filter { it.depot != null }.map { it.depot!! }
        }
        vm._webDepotOverview.value = r.data
    }
    if (r is Result.Error) {
        vm._webDepotOverview.value = listOf()
        vm.showSnackBarMessage(r)
    }
}

/*
 * Loads the app user's watchlist overview, publishes it in _appDepotOverview and stores it
 * locally. An empty successful answer triggers one app-user login and one more load.
 */
package de.oblefen.net.depots

import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.succeeded

/**
 * Lädt die Übersicht der App-Watchlists und speichert die Daten lokal
 */
internal suspend fun DepotOrderViewModel.fetchAppWatchlistOverview() {
    var overviewResult = getDepotUseCase.getAppWatchlistOverview(userManager.getAppUser())
    if (overviewResult is Result.Success && overviewResult.data.isEmpty()) {
        //Leere Übersicht: App-Benutzer anmelden und die Übersicht erneut laden
        val loginResult = userRepository.loginAppUser()
        // If the login fails, the empty Success stays in place, so an empty list is still
        // published and stored below.
        if (loginResult.succeeded) {
            overviewResult = getDepotUseCase.getAppWatchlistOverview(userManager.getAppUser())
        } else {
            showSnackBarMessage(resourcesUtil.loadString(R.string.error_message_user_not_found))
        }
    }
    if (overviewResult is Result.Success) {
        _appDepotOverview.value = overviewResult.data
        setLocalDepotData(overviewResult.data)
    } else if (overviewResult is Result.Error) {
        // On error the published list becomes empty and the error is shown. Local data is left
        // unchanged.
        _appDepotOverview.value = emptyList()
        showSnackBarMessage(overviewResult)
    }
}

/*
 * Stores the whole FinAPI depots Result on success. Otherwise it records an Error's exception and
 * message and clears the shared FinAPI token, leaving the previous depots value in place.
 */
package de.oblefen.net.finapi

import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiAccountOverviewDepots

internal suspend fun DepotManager.loadFinApiDepots111(result: Result<FinApiAccountOverviewDepots>) {
    when (result) {
        is Result.Success -> {
            _finApiAccountOverviewDepots.value = result
        }
        else -> {
            if (result is Result.Error) {
                _finApiError.value = Result.Error(result.exception, result.message)
            }
            DepotManager.currentFinApiToken = null
        }
    }
}

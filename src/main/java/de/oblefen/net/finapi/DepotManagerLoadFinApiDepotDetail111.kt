/*
 * On success, stores the unwrapped FinApiDepot in _finApiDepotDetail.
 */
package de.oblefen.net.finapi

import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiDepot

internal suspend fun DepotManager.loadFinApiDepotDetail111(finApiDepotDetailResult: Result<FinApiDepot>) {
    when (finApiDepotDetailResult) {
        is Result.Success -> {
            _finApiDepotDetail.value = finApiDepotDetailResult.data
        }
        else -> {
            // On failure, records an Error's exception and message and clears the shared FinAPI
            // token. The previous depot detail is left unchanged.
            if (finApiDepotDetailResult is Result.Error) {
                _finApiError.value = Result.Error(finApiDepotDetailResult.exception, finApiDepotDetailResult.message)
            }
            DepotManager.currentFinApiToken = null
        }
    }
}

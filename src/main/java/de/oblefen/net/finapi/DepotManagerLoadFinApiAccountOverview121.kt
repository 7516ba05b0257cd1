/*
 * Publishes a FinAPI account-overview result, and on any failure resets it to an empty success.
 */
package de.oblefen.net.finapi

import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiAccountOverview

internal suspend fun DepotManager.loadFinApiAccountOverview121(finApiDepotDetailResult: Result<FinApiAccountOverview>) {
    when (finApiDepotDetailResult) {
        is Result.Success -> {
            _finApiAccountOverview.value = finApiDepotDetailResult
        }
        else -> {
            // Only an Error carries an exception and message, which are copied into _finApiError.
            // Other non-Success results skip this step.
            if (finApiDepotDetailResult is Result.Error) {
                _finApiError.value = Result.Error(finApiDepotDetailResult.exception, finApiDepotDetailResult.message)
            }
            _finApiAccountOverview.value = Result.Success(FinApiAccountOverview())
            // The token is reached through DepotManager itself rather than the receiver, so
            // clearing it affects every caller of that token.
            DepotManager.currentFinApiToken = null
        }
    }
}

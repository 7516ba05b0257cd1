/*
 * Publishes a FinAPI securities-allocation result into _finApiAccountOverviewSecurities on
 * success.
 */
package de.oblefen.net.finapi

import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiAccountOverview
import de.oblefen.net.finapi.data.FinApiAccountOverviewSecuritiesAllocation

internal suspend fun DepotManager.loadFinApiSecurities121(result: Result<FinApiAccountOverviewSecuritiesAllocation>) {
    when (result) {
        is Result.Success -> {
            _finApiAccountOverviewSecurities.value = result
        }
        else -> {
            // On failure, records an Error's exception and message, then resets the account
            // overview, rather than the securities value, to an empty success. It also clears the
            // shared token.
            if (result is Result.Error) {
                _finApiError.value = Result.Error(result.exception, result.message)
            }
            _finApiAccountOverview.value = Result.Success(FinApiAccountOverview())
            DepotManager.currentFinApiToken = null
        }
    }
}

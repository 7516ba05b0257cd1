/*
 * Sets the account overview, not the securities state, to a success holding an empty
 * FinApiAccountOverview.
 */
package de.oblefen.net.finapi

import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiAccountOverview

internal suspend fun DepotManager.loadFinApiSecurities11() {
    _finApiAccountOverview.value = Result.Success(FinApiAccountOverview())
}

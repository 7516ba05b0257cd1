package de.oblefen.net.finapi

import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiAccountOverview

internal suspend fun DepotManager.loadFinApiAccountOverview11() {
    // Replaces any previous overview with a success holding an empty FinApiAccountOverview.
    _finApiAccountOverview.value = Result.Success(FinApiAccountOverview())
}

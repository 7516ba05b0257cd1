package de.oblefen.net.finapi

import de.oblefen.net.finapi.data.FinApiAccountOverview

internal suspend fun DepotManager.loadFinApiAccountOverview11() {
    // Replaces any previous overview with an empty FinApiAccountOverview instance.
    _finApiAccountOverview.value = FinApiAccountOverview()
}

package de.oblefen.net.finapi

import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.User
import java.util.Date

/**
 * Builds a non-FinAPI entry from depot's id, type and figures, but takes the name from depotItem.
 * lastSyncTime is now, in epoch milliseconds.
 */
internal suspend fun DepotManager.addInitDepot31(depot: Depot, user: User, depotItem: Depot) {
    try {
        // A full list or a duplicate is skipped quietly, so neither exception reaches the caller.
        add(
            DepotManager.DepotEntry(
                id = depot.id,
                userId = user.userId,
                depotType = DepotType.getBy(depot.type),
                name = depotItem.name,
                lastValue = depot.allValue,
                lastValuePercent = depot.allPercent,
                lastTodayValue = depot.todayAbsolute,
                lastTodayPercentValue = depot.todayPercent,
                currency = depot.depotCurrency,
                lastSyncTime = Date().time,
            ),
        )
    } catch (_: DepotManager.TooManyRecordsException) {
        // bei zu vielen Eintraegen nicht hinzufuegen
    } catch (_: DepotManager.AlreadyAddedException) {
        // doppelte nicht hinzufuegen
    }
}

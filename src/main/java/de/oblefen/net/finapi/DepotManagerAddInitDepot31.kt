package de.oblefen.net.finapi

import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.User
import java.util.Date

/**
 * Builds a non-FinAPI entry from depot's id, type and figures, but takes the name from depotItem.
 * lastAccessed is now, in epoch milliseconds.
 */
internal suspend fun DepotManager.addInitDepot31(depot: Depot, user: User, depotItem: Depot) {
    try {
        // A full list or a duplicate is skipped quietly, so neither exception reaches the caller.
        add(
            DepotManager.DepotEntry(
                id = depot.id,
                userId = user.userId,
                type = DepotType.getBy(depot.type),
                depotName = depotItem.name,
                allValue = depot.allValue,
                allPercent = depot.allPercent,
                todayAbsolute = depot.todayAbsolute,
                todayPercent = depot.todayPercent,
                depotCurrency = depot.depotCurrency,
                lastAccessed = Date().time,
                isFinApi = false,
            ),
        )
    } catch (_: DepotManager.TooManyRecordsException) {
        // bei zu vielen Eintraegen nicht hinzufuegen
    } catch (_: DepotManager.AlreadyAddedException) {
        // doppelte nicht hinzufuegen
    }
}

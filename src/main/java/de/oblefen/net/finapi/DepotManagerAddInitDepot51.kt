/*
 * Adds a DepotEntry built from the depot's id and type, the user's id, depotItem's name and the
 * current epoch milliseconds; the other DepotEntry fields keep their defaults. Entries rejected as
 * too many or duplicate are silently skipped.
 */
package de.oblefen.net.finapi

import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.User
import java.util.Date

internal suspend fun DepotManager.addInitDepot51(depot: Depot, user: User, depotItem: Depot) {
    try {
        add(
            DepotManager.DepotEntry(
                id = depot.id,
                userId = user.userId,
                depotType = DepotType.getBy(depot.type),
                name = depotItem.name,
                lastSyncTime = Date().time,
            ),
        )
    } catch (_: DepotManager.TooManyRecordsException) {
        // bei zu vielen Eintraegen nicht hinzufuegen
    } catch (_: DepotManager.AlreadyAddedException) {
        // doppelte nicht hinzufuegen
    }
}

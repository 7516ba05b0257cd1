/*
 * Callback pair that both receive a DepotManager.DepotEntry: one for item clicks, one for other
 * entry events.
 */
package de.oblefen.net.depots;

import de.oblefen.net.finapi.DepotManager;

public interface DepotEntryListener {
    void onDepotItemClick(DepotManager.DepotEntry depotEntry);

    void onEntryEvent(DepotManager.DepotEntry depotEntry);
}

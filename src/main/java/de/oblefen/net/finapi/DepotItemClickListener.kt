/*
 * Declares the callback that receives the depot entry of a clicked item.
 */
package de.oblefen.net.finapi

interface DepotItemClickListener {
    fun onDepotItemClick(depotEntry: DepotManager.DepotEntry)
}

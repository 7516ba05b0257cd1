/*
 * Handles a depot row: the entry event starts dragging the row's view with the entry id, and a
 * click opens that depot through the adapter's host.
 */
package de.oblefen.net.depots

import androidx.core.view.ViewCompat
import android.content.ClipData
import android.content.Intent
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotManager
import utils.openDepot

class DepotEntryClickListener(private val fragment: DepotOverviewAdapter2, private val viewHolder: DepotEntryViewHolder) : DepotEntryListener {

    override fun onEntryEvent(depotEntry: DepotManager.DepotEntry) {
        val intent = Intent()
        intent.putExtra("depotEntryId", depotEntry.id)
        // The label is the type name, or empty if the type is null; the id travels in the wrapped
        // intent.
        val clipData: ClipData = ClipData.newIntent(depotEntry.depotType?.name ?: "", intent)
        val shadowBuilder = DepotDragShadowBuilder(viewHolder.itemView)
        ViewCompat.startDragAndDrop(viewHolder.itemView, clipData, shadowBuilder, null, 0)
    }

    override fun onDepotItemClick(depotEntry: DepotManager.DepotEntry) {
        // Always opens as DEPOT_EXTERN, whatever the entry's own depotType.
        openDepot(fragment.host, depotEntry.id, DepotType.DEPOT_EXTERN.type, depotEntry.name)
    }
}

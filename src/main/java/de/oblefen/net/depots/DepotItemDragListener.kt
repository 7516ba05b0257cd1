package de.oblefen.net.depots

import android.content.ClipData
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotManager
import home.BottomNavigationActivity
import ui.renameDepot

/**
 * Represents the Listener for the DepotItem
 *
 * @property owner The DepotListAdapter
 * @property holder The DepotEntryViewHolder
 */
class DepotItemDragListener(
    val owner: DepotListAdapter,
    val holder: DepotEntryViewHolder
) : DepotEntryListener {
    /**
     * A method to start dragging the Depot item
     *
     * @param depotEntry The DepotEntry
     */
    override fun onEntryEvent(depotEntry: DepotManager.DepotEntry) {
        val intent = Intent()
        intent.putExtra("depotEntryId", depotEntry.id)

        // The clip label is the depot type's name, with no name when the entry has no type. The
        // entry id goes in the intent extra "depotEntryId".
        val data = ClipData.newIntent(depotEntry.depotType?.name ?: "", intent)
        val itemView: View = holder.itemView
        val dragShadowBuilder = DepotDragShadowBuilder(itemView)
        // The drag shadow is drawn from this holder's item view. No local state and no flags are
        // passed.
        ViewCompat.startDragAndDrop(holder.itemView, data, dragShadowBuilder, null, 0)
    }

    /**
     * A method to handle a click on a Depot item
     *
     * @param depotEntry The DepotEntry
     */
    override fun onDepotItemClick(depotEntry: DepotManager.DepotEntry) {
        // Entries without a depot type ignore clicks.
        val depotType = depotEntry.depotType ?: return
        val activity = owner.activity
        when (depotType) {
            // External depots are renamed with DEPOT_EXTERN's type, as the else branch does with
            // depotType.type.
            DepotType.DEPOT_EXTERN -> renameDepot(
                activity,
                depotEntry.id,
                DepotType.DEPOT_EXTERN.type,
                depotEntry.name
            )

            // A web depot reacts only when it is the zero entry, and only inside a
            // BottomNavigationActivity. Other web depots do nothing.
            DepotType.WEB_DEPOT -> if (depotEntry.id == DepotManager.depotEntryZero.id) {
                if (activity is BottomNavigationActivity) {
                    activity.showDepotsMain("")
                }
            }

            else -> renameDepot(activity, depotEntry.id, depotType.type, depotEntry.name)
        }
    }
}

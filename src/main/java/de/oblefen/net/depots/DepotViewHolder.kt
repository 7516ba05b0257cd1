package de.oblefen.net.depots

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleBinding3
import de.oblefen.net.finapi.DepotManager
import app.events.dispatch.TypedDelegate

class DepotViewHolder(
    val binding: TitleBinding3,
    val depotManager: DepotManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This starts null and is assigned after the holder is created.
     */
    var depotItem: TypedDelegate? = null
}

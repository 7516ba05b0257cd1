package de.oblefen.net.depots

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleBinding3
import de.oblefen.net.finapi.DepotManager

class DepotViewHolder(
    val binding: TitleBinding3,
    val depotManager: DepotManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This starts null and is assigned after the holder is created; a long click on the header
     * starts the drag from its holder.
     */
    var dragHandler: DepotBaseFragment2Listener? = null
}

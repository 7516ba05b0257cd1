package de.oblefen.net.depots

import androidx.recyclerview.widget.RecyclerView

/**
 * Drag source of a depot-type header row (kind 2): the header's long click starts dragging the
 * row of holder.
 */
class DepotBaseFragment2Listener(val holder: RecyclerView.ViewHolder, val kind: Int)

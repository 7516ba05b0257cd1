/*
 * RecyclerView holder for a depot list header row. It adds no state beyond the base class's
 * itemView.
 */
package de.oblefen.net.depots;

import android.view.View;

public final class DepotHeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public DepotHeaderViewHolder(View view) {
        super(view);
    }
}

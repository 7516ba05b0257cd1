/*
 * RecyclerView holder for one depot item row that keeps the row's binding for later binding of
 * data.
 */
package de.oblefen.net.depots;

import android.widget.LinearLayout;

import app.bridge.TaggedHolder;

public final class DepotItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TaggedHolder binding;

    public DepotItemViewHolder(TaggedHolder taggedHolder) {
        // The binding's root must be a LinearLayout, or this cast throws.
        super((LinearLayout) taggedHolder.getRoot());
        this.binding = taggedHolder;
    }
}

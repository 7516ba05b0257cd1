/*
 * RecyclerView holder built from a SingleTextBindingBase, whose root becomes the item view and
 * which stays reachable as binding.
 */
package de.oblefen.net.depots;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleTextBindingBase;

public final class DepotSectionViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextBindingBase binding;

    public DepotSectionViewHolder(SingleTextBindingBase singleTextBindingBase) {
        super(singleTextBindingBase.getRoot());
        this.binding = singleTextBindingBase;
    }
}

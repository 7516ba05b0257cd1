/*
 * RecyclerView holder whose item view is the root of a TextPairBindingBase, which it keeps so bind
 * code can reach the views.
 */
package de.oblefen.net.depots;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBindingBase;

public final class DepotItemViewHolder2 extends RecyclerView.ViewHolder {
    public final TextPairBindingBase binding;

    public DepotItemViewHolder2(TextPairBindingBase textPairBindingBase) {
        super(textPairBindingBase.getRoot());
        this.binding = textPairBindingBase;
    }
}

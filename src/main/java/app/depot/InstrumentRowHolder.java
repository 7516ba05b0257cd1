/*
 * Row holder that keeps a header binding and an expanded flag fixed at construction, and hands the
 * binding's e field to RecyclerView as the row view.
 */
package app.depot;

import app.ui.binding.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class InstrumentRowHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding row;
    public final boolean expanded;

    public InstrumentRowHolder(HeaderBinding headerBinding, boolean expanded) {
        super(headerBinding.e);
        this.row = headerBinding;
        this.expanded = expanded;
    }
}

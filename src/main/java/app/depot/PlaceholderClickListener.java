/*
 * Click listener that reads DepotInstrumentViewHolder.DEFAULT_VIEW_TYPE into a local on each
 * click.
 */
package app.depot;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int viewType = DepotInstrumentViewHolder.DEFAULT_VIEW_TYPE;
    }
}

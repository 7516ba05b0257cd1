/*
 * Click listener that passes the stored instrument to the instrument listener of the depot view
 * holder that owns it. The listener is fetched from the owner at click time, not at construction,
 * so it reflects whatever the owner returns when the click happens.
 */
package app.depot;

import android.view.View;

import de.oblefen.net.data.model.Instrument;

public final class InstrumentClickListener implements View.OnClickListener {
    public final int position;
    public final DepotInstrumentViewHolder2 owner;
    public final Instrument instrument;

    public InstrumentClickListener(DepotInstrumentViewHolder2 depotInstrumentViewHolder, Instrument instrument, int position) {
        this.position = position;
        this.owner = depotInstrumentViewHolder;
        this.instrument = instrument;
    }

    @Override
    public final void onClick(View view) {
        // Position 0 and every other value run the same code, so the position has no effect on
        // which instrument or listener is used.
        switch (this.position) {
            case 0:
                DepotInstrumentViewHolder2 depotInstrumentViewHolder = this.owner;
                depotInstrumentViewHolder.getInstrumentListener().onInstrumentClick(this.instrument);
                return;
            default:
                DepotInstrumentViewHolder2 depotInstrumentViewHolder2 = this.owner;
                depotInstrumentViewHolder2.getInstrumentListener().onInstrumentClick(this.instrument);
                return;
        }
    }
}

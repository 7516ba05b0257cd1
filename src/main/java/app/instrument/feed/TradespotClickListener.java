package app.instrument.feed;

import android.view.View;

import de.oblefen.net.data.model.JsonTradespot;

import app.util3.BaseEncoder;

/**
 * The tradespot and controller are final, so showing a different tradespot needs a new listener.
 */
public final class TradespotClickListener implements View.OnClickListener {

    public final int kind;
    public final TrackScrollCoroutine controller;
    public final JsonTradespot tradespot;

    public TradespotClickListener(TrackScrollCoroutine trackScrollCoroutine, JsonTradespot jsonTradespot, int i) {
        this.kind = i;
        this.controller = trackScrollCoroutine;
        this.tradespot = jsonTradespot;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind does the same thing: it opens the tradespot from the controller's fragment.
        // The id is passed as a string.
        switch (this.kind) {
            case 0:
                BaseEncoder.openTradespot(this.controller.fragment, String.valueOf(this.tradespot.getId()));
                return;
            case 1:
                BaseEncoder.openTradespot(this.controller.fragment, String.valueOf(this.tradespot.getId()));
                return;
            default:
                BaseEncoder.openTradespot(this.controller.fragment, String.valueOf(this.tradespot.getId()));
                return;
        }
    }
}

/*
 * Click handler that captures a FactHolder, a JsonTradespot and an int kind at construction. When
 * clicked, it routes the tradespot's id to BaseEncoder.Companion.openTradespot and ignores the
 * view argument.
 */
package app.instrument.feed;

import android.view.View;

import de.oblefen.net.data.model.JsonTradespot;

import app.util3.BaseEncoder;

public final class TradespotClickListener implements View.OnClickListener {

    public final int kind;
    public final FactHolder controller;
    public final JsonTradespot tradespot;

    public TradespotClickListener(FactHolder trackScrollCoroutine, JsonTradespot jsonTradespot, int i) {
        this.kind = i;
        // References are stored, not copied, so the click uses the tradespot's state at click
        // time.
        this.controller = trackScrollCoroutine;
        this.tradespot = jsonTradespot;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind does the same thing: it opens the tradespot from the row holder's activity.
        // The id is passed as a string.
        switch (this.kind) {
            case 0:
                // getActivity is called on each click, not at construction. String.valueOf turns
                // the id into text; for example, an id of 42 is passed as "42".
                BaseEncoder.Companion.openTradespot(this.controller.getActivity(), String.valueOf(this.tradespot.getId()));
                return;
            case 1:
                BaseEncoder.Companion.openTradespot(this.controller.getActivity(), String.valueOf(this.tradespot.getId()));
                return;
            default:
                BaseEncoder.Companion.openTradespot(this.controller.getActivity(), String.valueOf(this.tradespot.getId()));
                return;
        }
    }
}

/*
 * Listener that, when g() runs, passes one input of the owning depot form to a_2.v and hands the
 * result to the form's current view model. Which input is used depends on the kind fixed at
 * construction.
 */
package app.ui.binding;

import a.a_2;
import c0.f_2;
import de.oblefen.net.depots.DepotOrderViewModel;

/**
 * Sends text typed in the depot form to its view model. kind 0 is the exchange input, kind 2 the
 * quote (fee) input, and any other value is the amount input.
 */
public final class DepotFieldListener implements f_2 {
    public final int kind;
    /**
     * The form whose inputs are read and whose viewModel field receives the text.
     */
    public final DepotFormBinding2 owner;

    public DepotFieldListener(final DepotFormBinding2 owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void g() {
        // The view model is read from the owner on each call rather than cached, so a model
        // assigned later is used. While it is null, the typed text is dropped.
        switch (this.kind) {
            case 0: {
                final DepotFormBinding note = this.owner;
                final String note2 = a_2.v(note.exchangeInput);
                final DepotOrderViewModel viewModel = note.viewModel;
                if (viewModel != null) {
                    viewModel.setSelectedExchange(note2);
                }
                return;
            }
            case 2: {
                final DepotFormBinding note4 = this.owner;
                final String quote = a_2.v(note4.feeInput);
                final DepotOrderViewModel viewModel3 = note4.viewModel;
                if (viewModel3 != null) {
                    viewModel3.setQuote(quote);
                }
                return;
            }
            default: {
                final DepotFormBinding note3 = this.owner;
                final String amount = a_2.v(note3.amountInput);
                final DepotOrderViewModel viewModel2 = note3.viewModel;
                if (viewModel2 != null) {
                    viewModel2.setAmount(amount);
                }
                return;
            }
        }
    }
}

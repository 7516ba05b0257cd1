/*
 * Text-change listener that copies one field of the owning depot binding into DepotOrderViewModel.
 * caseId 0 reads the account dropdown into setSelectedExchange, 1 reads the number input into
 * setQuote, and any other value reads the date input into setBuyingPrice.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import bindingcore.ValueChangedListener;
import de.oblefen.net.depots.DepotOrderViewModel;

/**
 * Pushes the text of an edited exchange, quote or price field back into the view model.
 */
public final class ExchangeFieldSetter implements ValueChangedListener {
    /**
     * Fixed at construction; any value other than 0 and 1 takes the default branch.
     */
    public final int caseId;
    public final DepotDetailBinding owner;

    public ExchangeFieldSetter(final DepotDetailBinding owner, final int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onValueChanged() {
        switch (caseId) {
            case 0: {
                DepotFormBinding3 owner = this.owner;
                String textValue = BindingAdapters.getTextValue(owner.accountDropdown);
                DepotOrderViewModel viewModel = owner.viewModel;
                // With no view model bound, the edit is dropped. The model is looked up on every
                // call, so a model bound later is used from then on.
                if (viewModel != null) {
                    viewModel.setSelectedExchange(textValue);
                }
                return;
            }
            case 1: {
                DepotFormBinding3 owner = this.owner;
                String textValue = BindingAdapters.getTextValue(owner.numberInput);
                DepotOrderViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    viewModel.setQuote(textValue);
                }
                return;
            }
            default: {
                DepotFormBinding3 owner = this.owner;
                String textValue = BindingAdapters.getTextValue(owner.dateInput);
                DepotOrderViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    viewModel.setBuyingPrice(textValue);
                }
                return;
            }
        }
    }
}

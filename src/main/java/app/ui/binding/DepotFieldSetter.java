/*
 * One listener instance serves one text field of a depot binding. caseId picks which field is read
 * and which DepotOrderViewModel setter receives its text: 0 sends the depot dropdown to
 * setSelectedDepot, and 1, 2 and any other value go to the other three setters. The view model is
 * read from the owner on every call, so a model bound after the listener was created is still
 * reached.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import bindingcore.ValueChangedListener;
import de.oblefen.net.depots.DepotOrderViewModel;

/**
 * Pushes the text of an edited depot form field back into the view model.
 */
public final class DepotFieldSetter implements ValueChangedListener {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 lands in the default branch.
     */
    public final int caseId;
    public final DepotDetailBinding owner;

    public DepotFieldSetter(final DepotDetailBinding owner, final int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onValueChanged() {
        // Each branch reads the field's current text through BindingAdapters.getTextValue and
        // forwards it in a single call, with no parsing or validation here.
        switch (caseId) {
            case 0: {
                DepotFormBinding3 owner = this.owner;
                String textValue = BindingAdapters.getTextValue(owner.depotDropdown);
                DepotOrderViewModel viewModel = owner.viewModel;
                // With no view model bound yet, the edit is not stored anywhere, although the
                // field keeps showing the typed text.
                if (viewModel != null) {
                    viewModel.setSelectedDepot(textValue);
                }
                return;
            }
            case 1: {
                DepotFormBinding3 owner = this.owner;
                String textValue = BindingAdapters.getTextValue(owner.nameInput);
                DepotOrderViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    viewModel.setBuyingDate(textValue);
                }
                return;
            }
            case 2: {
                DepotFormBinding3 owner = this.owner;
                String textValue = BindingAdapters.getTextValue(owner.amountInput);
                DepotOrderViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    viewModel.setNotes(textValue);
                }
                return;
            }
            default: {
                DepotFormBinding3 owner = this.owner;
                String textValue = BindingAdapters.getTextValue(owner.noteInput);
                DepotOrderViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    viewModel.setAmount(textValue);
                }
                return;
            }
        }
    }
}

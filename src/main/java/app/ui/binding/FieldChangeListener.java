package app.ui.binding;

import a.a_2;
import app.account.UserViewModel;

/**
 * Generated two-way listener of the password sheet (BottomSheetPasswordCreateBinding): source 0 writes the terms
 * checkbox into the view model, any other source the e-mail confirmation input.
 */
public final class FieldChangeListener implements ViewListener {
    public final BottomSheetPasswordCreateBinding binding;
    public final int sourceId;

    public FieldChangeListener(BottomSheetPasswordCreateBinding binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void g() {
        UserViewModel model = binding.viewModel;
        if (model == null) {
            return;
        }
        if (sourceId == 0) {
            model.setTermsAccepted(binding.termsCheckBox.isChecked());
            model.updateRegisterEnabled();
        } else {
            model.emailConfirmation = a_2.v(binding.quoteInput);
        }
    }
}

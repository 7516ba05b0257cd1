package listener;

import app.account.AuthViewModel;
import app.ui.binding.SelectableItemBinding;

/**
 * The inverse binding of the terms checkbox (kind 15): the checked state goes back to the bound
 * model's termsAccepted, and the register button follows it; with no model bound it is dropped.
 */
public final class CheckedChangeListener implements c0.f_2 {
    public final SelectableItemBinding owner;
    public final int kind;

    public CheckedChangeListener(SelectableItemBinding owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void g() {
        boolean checked = owner.checkBox.isChecked();
        AuthViewModel model = owner.model;
        if (model != null) {
            model.setTermsAccepted(checked);
            model.updateRegisterEnabled();
        }
    }
}

/*
 * Forwards the password sheet's input to its bound view model: each call of g reads the binding's
 * buyingPriceInput through a_2.v and hands the result to updatePassword.
 */
package callbacks;

import a.a_2;
import app.account.UserViewModel;
import app.ui.binding.BottomSheetPasswordCreateBinding;
import app.ui.binding.ViewListener;

/** Generated two-way listener of the password sheet: source 14 is the password input. */
public final class DispatchingListener implements ViewListener {
    public final BottomSheetPasswordCreateBinding binding;
    public final int sourceId;

    public DispatchingListener(BottomSheetPasswordCreateBinding binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void g() {
        UserViewModel model = binding.viewModel;
        // While no view model is bound, g does nothing.
        if (model != null) {
            model.updatePassword(a_2.v(binding.buyingPriceInput));
        }
    }
}

/*
 * Abstract binding for a form with a depot dropdown and an account dropdown, text inputs for name,
 * number, amount, date and note, a summary text, a divider and a swipe-refresh container. It
 * stores the views a subclass hands in. It leaves binding the DepotViewModel to the subclass's
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.data.depots.DepotViewModel;

public abstract class DepotFormBinding3 extends c0.o_2 {
    public static final int NONE = 0;

    public final AutoCompleteTextView accountDropdown;
    public final TextInputEditText amountInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText numberInput;
    public final TextInputEditText noteInput;
    public final MaterialTextView summary;
    public final AutoCompleteTextView depotDropdown;
    public final MaterialTextView depotLabel;
    public final SwipeRefreshLayout refresh;
    public final TextInputLayout amountLayout;
    public final TextInputLayout nameLayout;
    public final TextInputEditText dateInput;
    public final TextInputLayout dateLayout;
    public final TextInputLayout numberLayout;
    /**
     * The only view kept as a plain View, so no widget-specific calls are available through this
     * field.
     */
    public final View divider;

    /**
     * The bound view model; this class declares the field but never assigns it.
     */
    public DepotViewModel viewModel;

    /**
     * Arguments run from the depot dropdown to the date layout in an order that differs from the
     * field order above, so callers must follow this parameter list exactly.
     */
    public DepotFormBinding3(c0.d_2 bindingComponent, View root, AutoCompleteTextView oDepotDropdown, AutoCompleteTextView oAccountDropdown, MaterialTextView oDepotLabel,
        TextInputEditText oName, TextInputEditText oNumber, TextInputEditText oAmount, TextInputEditText oDate,
        TextInputEditText oNote, View oDivider, MaterialTextView oSummary, SwipeRefreshLayout oRefresh,
        TextInputLayout oNameLayout, TextInputLayout oNumberLayout, TextInputLayout oAmountLayout, TextInputLayout oDateLayout) {
        // SpinnerBinding names this first constructor argument localFieldCount; this class passes
        // 1.
        super(1, root, bindingComponent);
        this.depotDropdown = oDepotDropdown;
        this.accountDropdown = oAccountDropdown;
        this.depotLabel = oDepotLabel;
        this.nameInput = oName;
        this.numberInput = oNumber;
        this.amountInput = oAmount;
        this.dateInput = oDate;
        this.noteInput = oNote;
        this.divider = oDivider;
        this.summary = oSummary;
        this.refresh = oRefresh;
        this.nameLayout = oNameLayout;
        this.numberLayout = oNumberLayout;
        this.amountLayout = oAmountLayout;
        this.dateLayout = oDateLayout;
    }

    public abstract void setViewModel(DepotViewModel vm);

    /** The buying price field (shown for depots only), under the name DepotPresenter uses. */
    public TextInputLayout getPriceLayout() { return numberLayout; }
}

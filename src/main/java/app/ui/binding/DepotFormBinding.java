/*
 * Abstract base for the depot form binding. It holds the exchange, fee and amount inputs, the
 * title and total texts, and the refresh and input layouts, plus a depot name, currency and view
 * model for subclasses to fill. DepotFieldListener reads the three inputs and the viewModel field
 * to forward typed text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;
import de.oblefen.net.data.depots.DepotViewModel;

public abstract class DepotFormBinding extends o_2 {
    public static final int DEFAULT_ID = 0;

    public final AutoCompleteTextView exchangeInput;
    public final TextInputEditText feeInput;
    public final TextInputEditText amountInput;
    public final TextInputLayout inputLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView totalView;
    public final SwipeRefreshLayout refreshLayout;
    public String depotName;
    /**
     * Null until assigned. While it is null, DepotFieldListener skips forwarding.
     */
    public DepotViewModel viewModel;
    public String depotCurrency;

    /**
     * Views arrive in the order title, exchange, fee, amount, total, refresh layout, input layout,
     * which differs from the field declarations.
     */
    public DepotFormBinding(final d_2 bindingComponent, final View view, final MaterialTextView titleView, final AutoCompleteTextView exchangeInput, final TextInputEditText feeInput, final TextInputEditText amountInput, final MaterialTextView totalView, final SwipeRefreshLayout refreshLayout, final TextInputLayout inputLayout) {
        super(1, view, bindingComponent);
        this.titleView = titleView;
        this.exchangeInput = exchangeInput;
        this.feeInput = feeInput;
        this.amountInput = amountInput;
        this.totalView = totalView;
        this.refreshLayout = refreshLayout;
        this.inputLayout = inputLayout;
    }

    public abstract void setAmountText(final String p0);

    public abstract void setExchangeText(final String p0);

    public abstract void bindViewModel(final DepotViewModel p0);
}

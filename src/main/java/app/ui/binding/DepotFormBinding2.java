/*
 * Binds an order form to two strings and a view model. The string setters and bindViewModel set
 * dirty bits, field changes reported to onFieldChange set more, and executeBindings reads the view
 * model's getters and writes only the inputs, labels and submit state whose bits are set. Text
 * watchers and the submit click listener are attached on a full-refresh pass. Edits and clicks
 * come back through notifyTextChanged and submit, which forward to the view model only while one
 * is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import callbacks.DepotCallbacksListener;
import callbacks.DepotVariableSetter;
import de.oblefen.net.data.depots.DepotViewModel;
import de.oblefen.net.depots.DepotOrderViewModel;
import listeners.ListenerImpl;
import ui.animator.ClickHandler;

public final class DepotFormBinding2 extends DepotFormBinding implements DepotCallbacksListener, DepotVariableSetter {
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public final MaterialButton submitButton;
    public final ClickHandler clickListener;
    /**
     * The DepotFieldListener instances carry ids 0, 2 and 1 and are passed as the last
     * setTextWatcher argument for the exchange, fee and amount inputs respectively.
     */
    public final DepotFieldListener exchangeChangedListener;
    public final DepotFieldListener quoteChangedListener;
    public final DepotFieldListener amountChangedListener;
    /**
     * amountListener is built with id 1 and quoteListener with id 2, the same ids as the branches
     * of notifyTextChanged that read amountInput and feeInput.
     */
    public final ListenerImpl amountListener;
    public final ListenerImpl quoteListener;
    /**
     * Bits are 1 for view model set or field 0 changed, 2 for depotName, 4 for depotCurrency, 8,
     * 16, 32 and 64 for view-model fields 99, 9, 91 and 31, and 128 for full refresh.
     */
    public long mDirtyFlags;

    // Maps view ids of the layout to their index in the bindings array.
    static {
        ID_TO_INDEX.put(2131362092, 7);
        ID_TO_INDEX.put(2131361896, 8);
        ID_TO_INDEX.put(2131362022, 9);
        ID_TO_INDEX.put(2131363040, 10);
        ID_TO_INDEX.put(2131363046, 11);
        ID_TO_INDEX.put(2131363041, 12);
    }

    public DepotFormBinding2(View view) {
        // There are 13 slots: indices 7 to 12 come through ID_TO_INDEX, and 0 to 6 hold the root,
        // the text and input views and, at 6, the submit button.
        this(view, mapValues(view, 13, null, ID_TO_INDEX));
    }

    private DepotFormBinding2(View view, Object[] bindings) {
        super(null, view, (MaterialTextView) bindings[1], (AutoCompleteTextView) bindings[3],
                (TextInputEditText) bindings[5], (TextInputEditText) bindings[4],
                (MaterialTextView) bindings[2], (SwipeRefreshLayout) bindings[0],
                (TextInputLayout) bindings[12]
        );
        MaterialTextView secondaryLabel = (MaterialTextView) bindings[8];
        MaterialTextView tertiaryLabel = (MaterialTextView) bindings[9];
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[7];
        TextInputLayout firstInputLayout = (TextInputLayout) bindings[10];
        TextInputLayout secondInputLayout = (TextInputLayout) bindings[11];
        this.exchangeChangedListener = new DepotFieldListener(this, 0);
        this.quoteChangedListener = new DepotFieldListener(this, 2);
        this.amountChangedListener = new DepotFieldListener(this, 1);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.exchangeInput.setTag(null);
        this.feeInput.setTag(null);
        this.amountInput.setTag(null);
        this.submitButton = (MaterialButton) bindings[6];
        this.submitButton.setTag(null);
        this.totalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Every listener field is assigned before invalidateAll, because the pass it requests
        // hands them to setTextWatcher and setOnClickListener.
        this.clickListener = new ClickHandler(this, 3);
        this.amountListener = new ListenerImpl(this, 1);
        this.quoteListener = new ListenerImpl(this, 2);
        // Sets the flags to 128, which every mask in executeBindings contains, so the first pass
        // reads all getters, writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void submit() {
        // The field is read once into a local so the null check and the call see the same
        // reference.
        DepotOrderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSubmitClick();
        }
    }

    @Override
    public final void notifyTextChanged(int id) {
        // Ids other than 1 and 2 are ignored, and nothing happens while no view model is bound.
        if (id == 1) {
            DepotOrderViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onTextChanged(this.amountInput);
            }
        } else if (id == 2) {
            DepotOrderViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onTextChanged(this.feeInput);
            }
        }
    }

    @Override
    public final void executeBindings() {
        String exchangeText;
        String amountText;
        boolean enabled;
        String quoteText;
        String selectedExchange;
        long flags;
        // Copy-and-clear happens under the lock; bits raised by a setter after this point stay set
        // for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String totalText = this.depotName;
        String titleText = this.depotCurrency;
        DepotOrderViewModel optViewModel = this.viewModel;
        // Each string mask is its source bit plus 128: 130 for depotName into totalView and 132
        // for depotCurrency into titleView.
        long totalFlags = flags & 130;
        long titleFlags = flags & 132;
        // 249 is 1, 8, 16, 32, 64 and 128 together, so the view model is read only when it or one
        // of its fields changed. The null and false fallbacks are never written, since each mask
        // below that uses them needs one of those bits.
        if ((flags & 249) != 0) {
            // Example: onFieldChange with field 31 sets bit 64, so 193 matches and only the submit
            // button's enabled state is recomputed. A null view model yields false, which disables
            // the button.
            if ((flags & 193) != 0 && optViewModel != null) {
                enabled = optViewModel.getCanSubmit();
            } else {
                enabled = false;
            }
            if ((flags & 161) != 0 && optViewModel != null) {
                quoteText = optViewModel.getQuote();
            } else {
                quoteText = null;
            }
            if ((flags & 145) != 0 && optViewModel != null) {
                // getAmount ends up in amountText, which feeds amountInput under mask 145.
                exchangeText = optViewModel.getAmount();
            } else {
                exchangeText = null;
            }
            if ((flags & 137) != 0 && optViewModel != null) {
                selectedExchange = optViewModel.getSelectedExchange();
                amountText = exchangeText;
            } else {
                amountText = exchangeText;
                selectedExchange = null;
            }
        } else {
            amountText = null;
            quoteText = null;
            selectedExchange = null;
            enabled = false;
        }
        if (titleFlags != 0) {
            BindingAdapters.setText(this.titleView, titleText);
        }
        if ((flags & 137) != 0) {
            BindingAdapters.setText(this.exchangeInput, selectedExchange);
        }
        // Apart from the constructor's -1, which invalidateAll overwrites, only invalidateAll sets
        // bit 128. So watchers and the click listener are attached on full refreshes, not on every
        // value change.
        if ((flags & 128) != 0) {
            BindingAdapters.setTextWatcher(this.exchangeInput, null, this.exchangeChangedListener);
            BindingAdapters.setTextWatcher(this.feeInput, this.quoteListener, this.quoteChangedListener);
            BindingAdapters.setTextWatcher(this.amountInput, this.amountListener, this.amountChangedListener);
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 161) != 0) {
            BindingAdapters.setText(this.feeInput, quoteText);
        }
        if ((flags & 145) != 0) {
            BindingAdapters.setText(this.amountInput, amountText);
        }
        if ((flags & 193) != 0) {
            this.submitButton.setEnabled(enabled);
        }
        if (totalFlags != 0) {
            BindingAdapters.setText(this.totalView, totalText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Only local field 0 is handled, the slot bindViewModel registers. Field id 0 marks the
        // whole model with bit 1, the other four ids each map to one bit, and unknown ids return
        // false.
        if (localFieldId == 0) {
            DepotViewModel changedModel = (DepotViewModel) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            if (fieldId == 99) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            if (fieldId == 9) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            if (fieldId == 91) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
            if (fieldId == 31) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 94 sets depotName, 10 sets depotCurrency and 127 sets the view model; any other id
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (94 == variableId) {
            setExchangeText((String) variable);
            return true;
        } else if (10 == variableId) {
            setAmountText((String) variable);
            return true;
        } else if (127 != variableId) {
            return false;
        } else {
            bindViewModel((DepotViewModel) variable);
            return true;
        }
    }

    @Override
    public final void setAmountText(String variable) {
        // The value is stored in depotCurrency, which executeBindings writes to titleView;
        // setExchangeText likewise stores into depotName for totalView.
        this.depotCurrency = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setExchangeText(String variable) {
        this.depotName = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override
    public final void bindViewModel(DepotViewModel variable) {
        // Registers the model under local field id 0, the only id onFieldChange handles.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }
}

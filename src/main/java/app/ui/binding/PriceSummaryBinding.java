/*
 * Binds seven string variables (name, currency, amount, profit, price, symbol and date), each to
 * its own MaterialTextView. Every setter stores its value, sets its own bit in mDirtyFlags (name
 * 1, currency 4, amount 8, profit 16, price 32, symbol 64, date 128), notifies its variable id and
 * requests a rebind; invalidateAll sets bit 256. executeBindings snapshots and clears the bits,
 * then rewrites only the views whose own bit or 256 is set. There are no observed fields, and
 * onFieldChange returns false unconditionally.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import bindingcore.BaseBinding;

public final class PriceSummaryBinding extends BaseBinding {
    public static final int NONE;

    /**
     * This initializer runs before the constructor body, whose invalidateAll then replaces the -1
     * with 256.
     */
    public long mDirtyFlags = -1;
    public String name;
    public String currency;
    public String amount;
    public String profit;
    public String price;
    public String symbol;
    public String date;
    public final MaterialTextView priceView;
    public final MaterialTextView symbolView;
    public final MaterialTextView nameView;
    public final MaterialTextView dateView;
    public final MaterialTextView profitView;
    public final MaterialTextView amountView;
    public final MaterialTextView currencyView;

    static {
        NONE = 0;
    }

    public PriceSummaryBinding(View root) {
        // No observed field slots and no binding component.
        super(0, root, null);
        // Eight slots with no include or view-id table: slot 0 is the ConstraintLayout root and
        // slots 1 to 7 are the text views cast below.
        Object[] bindings = BaseBinding.mapBindings(root, 8, null, null);
        this.priceView = (MaterialTextView) bindings[6];
        this.symbolView = (MaterialTextView) bindings[4];
        this.nameView = (MaterialTextView) bindings[5];
        this.dateView = (MaterialTextView) bindings[2];
        this.profitView = (MaterialTextView) bindings[1];
        this.amountView = (MaterialTextView) bindings[7];
        this.currencyView = (MaterialTextView) bindings[3];
        this.priceView.setTag(null);
        this.symbolView.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.profitView.setTag(null);
        this.amountView.setTag(null);
        this.currencyView.setTag(null);
        this.setRootTag(root);
        // Sets bit 256, so the first pass writes all seven views.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter that runs after this block sets its bit
        // again and requests another rebind, so its value still reaches the view.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String name = this.name;
        String currency = this.currency;
        String amount = this.amount;
        String profit = this.profit;
        String price = this.price;
        String symbol = this.symbol;
        String date = this.date;

        boolean hasName = (dirtyFlags & 0x101) != 0L;       // 1 | 256
        boolean hasCurrency = (dirtyFlags & 0x104) != 0L;   // 4 | 256
        boolean hasAmount = (dirtyFlags & 0x108) != 0L;     // 8 | 256
        boolean hasProfit = (dirtyFlags & 0x110) != 0L;     // 16 | 256
        boolean hasPrice = (dirtyFlags & 0x120) != 0L;      // 32 | 256
        boolean hasSymbol = (dirtyFlags & 0x140) != 0L;     // 64 | 256
        boolean hasDate = (dirtyFlags & 0x180) != 0L;       // 128 | 256

        // Example: setPrice sets 0x20; dirtyFlags & 0x120 is then nonzero, while every other mask
        // gives 0, so only priceView is rewritten.
        if (hasPrice) {
            BindingAdapters.setText(this.priceView, price);
        }
        if (hasSymbol) {
            BindingAdapters.setText(this.symbolView, symbol);
        }
        if (hasName) {
            BindingAdapters.setText(this.nameView, name);
        }
        if (hasDate) {
            BindingAdapters.setText(this.dateView, date);
        }
        if (hasProfit) {
            BindingAdapters.setText(this.profitView, profit);
        }
        if (hasAmount) {
            BindingAdapters.setText(this.amountView, amount);
        }
        if (hasCurrency) {
            BindingAdapters.setText(this.currencyView, currency);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including 256.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending single-field bits are replaced, but 256 alone
            // already covers every view.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int value, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, String value) {
        // Ids map one-to-one onto the setters below. Id 13 is accepted but stores nothing, and
        // unknown ids return false.
        if (35 == variableId) {
            this.setName(value);
            return true;
        } else if (13 == variableId) {
            return true;
        } else if (96 == variableId) {
            this.setCurrency(value);
            return true;
        } else if (88 == variableId) {
            this.setAmount(value);
            return true;
        } else if (79 == variableId) {
            this.setProfit(value);
            return true;
        } else if (1 == variableId) {
            this.setPrice(value);
            return true;
        } else if (19 == variableId) {
            this.setSymbol(value);
            return true;
        } else if (36 == variableId) {
            this.setDate(value);
            return true;
        }
        return false;
    }

    public final void setName(String value) {
        // The field is written before its bit is set; all seven setters follow this order, so a
        // pass that sees a bit reads the new value.
        this.name = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    public final void setCurrency(String value) {
        this.currency = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(96);
        this.requestRebind();
    }

    public final void setAmount(String value) {
        this.amount = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(88);
        this.requestRebind();
    }

    public final void setProfit(String value) {
        this.profit = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(79);
        this.requestRebind();
    }

    public final void setPrice(String value) {
        this.price = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    public final void setSymbol(String value) {
        this.symbol = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    public final void setDate(String value) {
        this.date = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    /** Inflates or binds layout_instrument_secondary_push_holder. */
    public static PriceSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558618, parent, attachToParent);
    }
}

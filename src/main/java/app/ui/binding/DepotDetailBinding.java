/*
 * Binds one depot order form to a DepotViewModel held in viewModel. The form is made of two
 * dropdowns, five text inputs, two labels and a swipe-refresh root. Pending work is kept as bits
 * in dirtyFlags: n() sets one bit per observed property, setViewModel() sets bit 1, and k() sets
 * bit 1024. e() takes and clears those bits under the lock, then reads only the getters whose mask
 * matches and passes their results to a.a_2.E for the matching views. While bit 1024 is set, e()
 * also hands the seven inputs their setter objects and gives two of them the ListenerImpl objects,
 * whose ids are handled in onListenerTrigger.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import callback.ListenerImpl;
import de.oblefen.net.R;
import de.oblefen.net.data.depots.DepotViewModel;
import de.oblefen.net.depots.DepotOrderViewModel;
import listener.DepotVariableSetter;

public final class DepotDetailBinding extends DepotFormBinding3 implements DepotVariableSetter {
    /**
     * Maps layout ids to slots of the array that c0.o_2.m returns for the root view. The
     * constructor reads slots 11, 12, 15, 16 and 17 through these entries. Slots 0 to 9 have no
     * entry in this map.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * The seven setter objects each carry this binding and an index, 0 to 3 within their own
     * class. e() passes them to a.a_2.F for the dropdowns and inputs, and only in the pass where
     * bit 1024 is set.
     */
    public final DepotFieldSetter notesWatcher;
    public final ExchangeFieldSetter notesFocus;
    public final DepotFieldSetter quoteWatcher;
    public final ExchangeFieldSetter quoteFocus;
    public final DepotFieldSetter dateWatcher;
    public final ExchangeFieldSetter dateFocus;
    public final DepotFieldSetter noteWatcher;
    /**
     * Bit 1 means the whole model changed, bits 2 to 512 mean single properties reported by n(),
     * and bit 1024 means a complete rebind requested by k(). Every mask in e() contains bits 1 and
     * 1024, so either bit refreshes every view.
     */
    public long dirtyFlags;
    /**
     * The ids 1 and 2 given to these listeners are the two cases that onListenerTrigger acts on.
     */
    public final ListenerImpl sellClickListener;
    public final ListenerImpl buyClickListener;

    public DepotDetailBinding(View view) {
        // The count of 19 covers array slots 0 to 18, matching the highest index, 18, in
        // viewIdMap.
        this(view, c0.o_2.m(view, 19, null, viewIdMap));
    }

    private DepotDetailBinding(View view, Object[] bindings) {
        super(null, view,
                (AutoCompleteTextView) bindings[3],
                (AutoCompleteTextView) bindings[4],
                (MaterialTextView) bindings[2],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[7],
                (View) bindings[11],
                (MaterialTextView) bindings[1],
                (SwipeRefreshLayout) bindings[0],
                (TextInputLayout) bindings[12],
                (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[17],
                (TextInputLayout) bindings[16]);
        this.notesWatcher = new DepotFieldSetter(this, 0);
        this.notesFocus = new ExchangeFieldSetter(this, 0);
        this.quoteWatcher = new DepotFieldSetter(this, 1);
        this.quoteFocus = new ExchangeFieldSetter(this, 1);
        this.dateWatcher = new DepotFieldSetter(this, 2);
        this.dateFocus = new ExchangeFieldSetter(this, 2);
        this.noteWatcher = new DepotFieldSetter(this, 3);
        // Starts with every bit set; the k() call at the end of the constructor replaces this with
        // 1024.
        this.dirtyFlags = -1L;
        this.depotDropdown.setTag(null);
        this.accountDropdown.setTag(null);
        this.depotLabel.setTag(null);
        this.nameInput.setTag(null);
        this.numberInput.setTag(null);
        this.amountInput.setTag(null);
        this.dateInput.setTag(null);
        this.noteInput.setTag(null);
        this.summary.setTag(null);
        this.refresh.setTag(null);
        s(view);
        // Both listeners must exist before e() next sees bit 1024, because that pass gives them to
        // a.a_2.F for numberInput and noteInput.
        this.sellClickListener = new ListenerImpl(this, 1);
        this.buyClickListener = new ListenerImpl(this, 2);
        this.k();
    }

    @Override
    public final void onListenerTrigger(int field) {
        // Id 1 passes numberInput and id 2 passes noteInput to viewModel.onTextChanged. Any other
        // id, or a null viewModel, does nothing.
        switch (field) {
            case 1:
                DepotOrderViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onTextChanged(this.numberInput);
                    return;
                }
                return;
            case 2:
                DepotOrderViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onTextChanged(this.noteInput);
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public final void e() {
        String text2;
        String text3;
        String text4;
        String text5;
        String text6;
        String text7;
        String text8;
        String text9;
        String text10;
        long dirty;
        // Reading and zeroing the flags in one locked step means a bit set by n() or
        // setViewModel() while this pass runs stays in dirtyFlags for the next pass instead of
        // being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DepotOrderViewModel viewModel = this.viewModel;
        // Each text is only read when its property bit or the whole model bit (1) is dirty.
        if ((dirty & 2047L) != 0L) {
            // Each mask is 1024 + 1 + one property bit; for example, 1537 is 1024 + 512 + 1. A
            // change to field 83 (bit 512) therefore re-reads only getNotes(). When viewModel is
            // null, every text stays null and null is still pushed to each matched view.
            text2 = (dirty & 1537L) != 0L &&
                    viewModel != null
                    ? viewModel.getNotes()
                    : null;
            text3 = (dirty & 1089L) != 0L &&
                    viewModel != null
                    ? viewModel.getQuote()
                    : null;
            text4 = (dirty & 1029L) != 0L &&
                    viewModel != null
                    ? viewModel.getQuoteDate()
                    : null;
            text5 = (dirty & 1153L) != 0L &&
                    viewModel != null
                    ? viewModel.getAmount()
                    : null;
            text6 = (dirty & 1057L) != 0L &&
                    viewModel != null
                    ? viewModel.getBuyingDate()
                    : null;
            text7 = (dirty & 1281L) != 0L &&
                    viewModel != null
                    ? viewModel.getBuyingPrice()
                    : null;
            text8 = (dirty & 1027L) != 0L &&
                    viewModel != null
                    ? viewModel.getQuoteHeader()
                    : null;
            text9 = (dirty & 1041L) != 0L &&
                    viewModel != null
                    ? viewModel.getSelectedExchange()
                    : null;
            text10 = (dirty & 1033L) != 0L &&
                    viewModel != null
                    ? viewModel.getSelectedDepot()
                    : null;
        } else {
            text2 = null;
            text3 = null;
            text4 = null;
            text5 = null;
            text6 = null;
            text7 = null;
            text8 = null;
            text9 = null;
            text10 = null;
        }
        // Each view gets the text read with the same mask. The pairs are: getSelectedDepot to
        // depotDropdown, getSelectedExchange to accountDropdown, getQuoteDate to depotLabel,
        // getBuyingDate to nameInput, getQuote to numberInput, getNotes to amountInput,
        // getBuyingPrice to dateInput, getAmount to noteInput, and getQuoteHeader to summary.
        if ((dirty & 1033L) != 0L) {
            a.a_2.E(this.depotDropdown, text10);
        }
        // Listeners are only attached on a full rebind.
        if ((dirty & 1024L) != 0L) {
            a.a_2.F(this.depotDropdown, null, this.notesWatcher);
            a.a_2.F(this.accountDropdown, null, this.notesFocus);
            a.a_2.F(this.nameInput, null, this.quoteWatcher);
            // numberInput and noteInput are the two views that also get a ListenerImpl. Through
            // ids 1 and 2, onListenerTrigger passes these same views to onTextChanged.
            a.a_2.F(this.numberInput, this.sellClickListener, this.quoteFocus);
            a.a_2.F(this.amountInput, null, this.dateWatcher);
            a.a_2.F(this.dateInput, null, this.dateFocus);
            a.a_2.F(this.noteInput, this.buyClickListener, this.noteWatcher);
        }
        if ((dirty & 1041L) != 0L) {
            a.a_2.E(this.accountDropdown, text9);
        }
        if ((dirty & 1029L) != 0L) {
            a.a_2.E(this.depotLabel, text4);
        }
        if ((dirty & 1057L) != 0L) {
            a.a_2.E(this.nameInput, text6);
        }
        if ((dirty & 1089L) != 0L) {
            a.a_2.E(this.numberInput, text3);
        }
        if ((dirty & 1537L) != 0L) {
            a.a_2.E(this.amountInput, text2);
        }
        if ((dirty & 1281L) != 0L) {
            a.a_2.E(this.dateInput, text7);
        }
        if ((dirty & 1153L) != 0L) {
            a.a_2.E(this.noteInput, text5);
        }
        if ((dirty & 1027L) != 0L) {
            a.a_2.E(this.summary, text8);
        }
    }

    @Override
    public final boolean i() {
        // Reports pending work for as long as any bit, including the rebind bit 1024, is still
        // set.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits. Nothing is lost, because
            // 1024 alone matches every mask in e().
            this.dirtyFlags = 1024L;
        }
        this.p();
    }

    @Override
    public final boolean n(int scopeIndex, int field, Object model) {
        // Only scope 0, the view model given to setViewModel(), is handled. For example, field 92
        // sets bit 4, and only the mask 1029 then matches in e(), so only depotLabel gets
        // getQuoteDate() again.
        switch (scopeIndex) {
            case 0:
                DepotViewModel viewModel = (DepotViewModel) model;
                // Field 0 marks a change of the whole model, the others single properties.
                switch (field) {
                    case 0:
                        synchronized (this) {
                            this.dirtyFlags |= 1L;
                        }
                        return true;
                    case 93:
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                        }
                        return true;
                    case 92:
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                        }
                        return true;
                    case 98:
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                        }
                        return true;
                    case 99:
                        synchronized (this) {
                            this.dirtyFlags |= 16L;
                        }
                        return true;
                    case 29:
                        synchronized (this) {
                            this.dirtyFlags |= 32L;
                        }
                        return true;
                    case 91:
                        synchronized (this) {
                            this.dirtyFlags |= 64L;
                        }
                        return true;
                    case 9:
                        synchronized (this) {
                            this.dirtyFlags |= 128L;
                        }
                        return true;
                    case 30:
                        synchronized (this) {
                            this.dirtyFlags |= 256L;
                        }
                        return true;
                    case 83:
                        synchronized (this) {
                            this.dirtyFlags |= 512L;
                        }
                        return true;
                    // An unknown field falls through to the outer default and returns false,
                    // leaving dirtyFlags as it was.
                    default:
                }
            default:
        }
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object model) {
        // Only id 127 is accepted; any other id returns false and leaves the binding unchanged.
        if (127 == field) {
            this.setViewModel((DepotViewModel) model);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DepotViewModel viewModel) {
        // Scope 0 passed to v is the same index that n() handles. Bit 1 then makes e() re-read
        // every getter, and d() receives the same id 127 that setVariable() checks.
        this.v(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.d(127);
        this.p();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom, 10);
        viewIdMap.put(R.id.details, 11);
        viewIdMap.put(R.id.tradingVenueField, 12);
        viewIdMap.put(R.id.tradingVenue, 13);
        viewIdMap.put(R.id.depotField, 14);
        viewIdMap.put(R.id.depot, 15);
        viewIdMap.put(R.id.quoteDateField, 16);
        viewIdMap.put(R.id.quoteDate, 17);
        viewIdMap.put(R.id.quoteLayout, 18);
    }
}

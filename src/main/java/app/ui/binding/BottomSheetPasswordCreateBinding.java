/*
 * Binds a bottom-sheet form to its view model. The constructor picks the views out of the layout.
 * setViewModel and onFieldChange record each change as a bit in dirtyFlags. executeBindings later
 * uses those bits to push values into the terms checkbox, the two text inputs and the confirm
 * button's enabled state. The view model is observed at registration slot 0, and a LiveData read
 * during binding is observed at slot 1, so changes from both come back through onFieldChange. Each
 * view's mask contains bit 32 and bit 1, so a full rebind or a new view model refreshes every
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import app.account.AuthViewModel;
import app.account.UserViewModel;
import callbacks.DispatchingListener;
import databinding.DataBindingUtil;
import listeners.CheckedChangeListener;

public final class BottomSheetPasswordCreateBinding extends DepotFormFieldsBindingBase {
    /**
     * Maps layout view ids to slots 5 through 15 of the array that mapBindings fills. Slots 0 to 4
     * are not listed; they hold the five views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FieldChangeListener checkedListener;
    public final DispatchingListener onClickListener;
    public final FieldChangeListener onSecondClickListener;
    /**
     * Bit meanings: 1 is the view model replaced or wholly changed, 2 is the LiveData value, 4, 8
     * and 16 are view-model properties 84, 85 and 89, and 32 is a full rebind.
     */
    public long dirtyFlags;

    public BottomSheetPasswordCreateBinding(View view) {
        this(view, DataBindingUtil.mapBindings(view, 16, null, sViewsWithIds));
    }

    private BottomSheetPasswordCreateBinding(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[14], (MaterialButton) objArr[12], (MaterialCheckBox) objArr[3], (TextInputEditText) objArr[1], (TextInputEditText) objArr[2], (MaterialTextView) objArr[7], (ImageView) objArr[13], (LinearLayout) objArr[10], (MaterialButton) objArr[4], (ConstraintLayout) objArr[0], (CircularProgressIndicator) objArr[15], (TextInputLayout) objArr[8], (TextInputLayout) objArr[9], (MaterialTextView) objArr[11], (MaterialTextView) objArr[6]);
        this.checkedListener = new FieldChangeListener(this, 0);
        this.onClickListener = new DispatchingListener(this, 14);
        this.onSecondClickListener = new FieldChangeListener(this, 1);
        // Every bit is set first. requestRebind then replaces this with 32, which still reaches
        // every view because each mask below contains 32.
        this.dirtyFlags = -1;
        // These are slots 3, 1, 2, 4 and 0, the only views that executeBindings writes to.
        this.termsCheckBox.setTag(null);
        this.buyingPriceInput.setTag(null);
        this.quoteInput.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Copying and zeroing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserViewModel depot = this.viewModel;
        boolean x = false;
        String str4;
        boolean z;
        String str5;
        // 63 covers all six bits. Each value is then read only under its own mask. For example, if
        // only property 85 changed (bit 8), emailConfirmation is read, str5 stays null, and the
        // password input is not touched.
        if ((j & 63) != 0) {
            str4 = ((j & 41) == 0 || depot == null) ? null : depot.emailConfirmation;
            z = (j & 49) != 0 && depot != null && depot.getTermsAccepted();
            str5 = ((j & 37) == 0 || depot == null) ? null : depot.getPassword();
            if ((j & 35) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> depotObservable = depot != null ? depot.getCanRegisterWebUser() : null;
                // Registering again at slot 1 on every pass follows the LiveData of the current
                // view model, so swapping the model moves the observation. A null view model
                // registers null.
                updateLiveDataRegistration(1, depotObservable);
                x = DataBindingUtil.safeUnbox(depotObservable != null ? (Boolean) depotObservable.getValue() : null);
            }
        } else {
            str5 = null;
            str4 = null;
            z = false;
        }
        // Mask 49 is 32|16|1: the checkbox updates on a full rebind, a new view model, or a change
        // to property 89.
        if ((j & 49) != 0) {
            adapters.BindingAdapters.setChecked(this.termsCheckBox, z);
        }
        // Bit 32 is only set by a full rebind; the listeners are attached then.
        if ((32 & j) != 0) {
            MaterialCheckBox checkBox = this.termsCheckBox;
            FieldChangeListener listener = this.checkedListener;
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                checkBox.setOnCheckedChangeListener(new CheckedChangeListener(listener, 0));
            }
            // Both inputs get their text listeners in the same full-rebind pass as the checkbox.
            // buyingPriceInput reports to onClickListener, and quoteInput reports to
            // onSecondClickListener.
            BindingAdapters.setTextWatcher(this.buyingPriceInput, null, this.onClickListener);
            BindingAdapters.setTextWatcher(this.quoteInput, null, this.onSecondClickListener);
        }
        // Mask 37 is 32|4|1: buyingPriceInput shows the password when property 84 changes.
        if ((j & 37) != 0) {
            BindingAdapters.setText(this.buyingPriceInput, str5);
        }
        // Mask 41 is 32|8|1: quoteInput shows emailConfirmation when property 85 changes.
        if ((j & 41) != 0) {
            BindingAdapters.setText(this.quoteInput, str4);
        }
        // Mask 35 is 32|2|1: the button follows canRegisterWebUser. When none of these bits is
        // set, x keeps false but the button is left as it is.
        if ((j & 35) != 0) {
            this.confirmButton.setEnabled(x);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // This overwrites instead of ORing, since 32 alone already covers every view.
            this.dirtyFlags = 32;
        }
        p();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // i is the registration slot (0 is the view model, 1 is the LiveData) and i2 is the
        // changed property id, where 0 means the whole object. Returning true asks for a rebind;
        // returning false ignores the change.
        switch (i) {
            case 0:
                AuthViewModel authViewModel = (AuthViewModel) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                } else if (i2 == 84) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else if (i2 == 85) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (i2 != 89) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
            case 1:
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) obj;
                // Only a whole-value change of the LiveData (i2 of 0) marks bit 2; nothing else at
                // slot 1 is handled.
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object str) {
        // 127 is the only variable id accepted. The value is cast to AuthViewModel, so passing any
        // other type throws a ClassCastException.
        if (127 != i) {
            return false;
        }
        setViewModel((AuthViewModel) str);
        return true;
    }

    @Override
    public final void setViewModel(AuthViewModel authViewModel) {
        // Registering slot 0 before storing the field lets property changes of the new model
        // arrive at case 0 of onFieldChange.
        updateRegistration(0, authViewModel);
        this.viewModel = authViewModel;
        synchronized (this) {
            // Bit 1 is in every view's mask, so a new view model refreshes all four views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        p();
    }

    static {
        // The ids here fill slots 5 to 15 in order; the constructor casts slots 5 to 15 to their
        // view types as well.
        sViewsWithIds.put(2131362928, 5);
        sViewsWithIds.put(2131363066, 6);
        sViewsWithIds.put(2131362353, 7);
        sViewsWithIds.put(2131363043, 8);
        sViewsWithIds.put(2131363044, 9);
        sViewsWithIds.put(2131362511, 10);
        sViewsWithIds.put(2131363052, 11);
        sViewsWithIds.put(2131362026, 12);
        sViewsWithIds.put(2131362445, 13);
        sViewsWithIds.put(2131362000, 14);
        sViewsWithIds.put(2131362791, 15);
    }
}

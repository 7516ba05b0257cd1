/*
 * Binds a row with a check box and a button to the view model stored in model. setModel passes the
 * model to v with index 0 and raises bit 1. e() reads getTermsAccepted to set the check box, and
 * passes the terms observable to v with index 1; the value of that observable, run through q,
 * decides whether the button is enabled. Changes reported through n raise bit 1, 2 or 4, so only
 * the matching part is redone. Listeners are attached on the full-rebind pass, bit 8, which k()
 * sets, and onItemClick hands the model's viewModelScope and a new RegisterAppUserAction to E_2.v.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.account.AuthViewModel;
import app.account.RegisterAppUserAction;
import app.account.UserViewModel;
import animator.ClickListener;
import callback.ItemClickListener;
import listener.CheckedChangeListener;

public final class SelectableItemBinding extends CheckableItemBinding implements ItemClickListener {
    public static final SparseIntArray sViewIds;
    public final ClickListener clickListener;
    public final CheckedChangeListener checkedListener;
    /**
     * Bits: 1 means the model was replaced or its field 0 changed, 2 means the terms observable
     * changed, 4 means field 89 of the model changed, and 8 means a full rebind from k().
     */
    public long pendingFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362928, 3);
        sViewIds.put(2131363066, 4);
        sViewIds.put(2131362511, 5);
        sViewIds.put(2131363052, 6);
        sViewIds.put(2131362791, 7);
    }

    public SelectableItemBinding(View view) {
        this(view, SelectableItemBinding.m(view, 8, null, SelectableItemBinding.sViewIds));
    }

    // Receives the views mapped once by the public constructor
    private SelectableItemBinding(View view, Object[] os) {
        super(null, view, (MaterialCheckBox) os[1], (MaterialButton) os[2], (CircularProgressIndicator) os[7], (MaterialTextView) os[6]);
        this.checkedListener = new CheckedChangeListener(this, 15);
        this.pendingFlags = -1;
        this.checkBox.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.button.setTag(null);
        s(view);
        // Both listeners are assigned before k() raises bit 8, the bit under which e() attaches
        // them to the views.
        this.clickListener = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onItemClick() {
        AuthViewModel authViewModel = this.model;
        // With no model set, the click does nothing.
        if (authViewModel != null) {
            coroutine.dispatch.E_2.v(androidx.lifecycle.ViewModelKt.getViewModelScope(authViewModel), null, null, new RegisterAppUserAction(authViewModel, null), 3);
        }
    }

    @Override
    public final void e() {
        long flags;
        MutableLiveData<Boolean> termsAcceptedStateObservable;
        boolean enabled;
        boolean checked;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        UserViewModel userViewModel = model;
        enabled = false;
        checked = false;
        // Mask 0xd (1, 4 and 8) recomputes checked, and mask 0xb (1, 2 and 8) reads the observable
        // again. For example, a change on slot 1 sets only bit 2, so 2 & 0xd is 0: the check box
        // is left alone and only the button's enabled state is refreshed. With no model, checked
        // stays false.
        if ((0xfL & flags) != 0) {
            if ((0xdL & flags) != 0 && userViewModel != null) {
                checked = userViewModel.getTermsAccepted();
            }
            if ((flags & 0xbL) != 0) {
                if (userViewModel != null) {
                    termsAcceptedStateObservable = userViewModel.getTermsAcceptedStateObservable();
                } else {
                    termsAcceptedStateObservable = null;
                }
                v(1, termsAcceptedStateObservable);
                enabled = c0.o_2.q(termsAcceptedStateObservable != null ? (Boolean) termsAcceptedStateObservable.getValue() : null);
            }
        }

        if ((0xdL & flags) != 0) {
            adapters.BindingAdapters.setChecked(checkBox, checked);
        }
        // Bit 8 comes only from k() in this class, so listeners are attached on a full rebind and
        // not on each value change.
        if ((8 & flags) != 0) {
            CheckedChangeListener bndListener = checkedListener;
            if (bndListener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                checkBox.setOnCheckedChangeListener(new d0.a_2(bndListener, 0));
            }
            button.setOnClickListener(clickListener);
        }
        if ((0xbL & flags) != 0) {
            button.setEnabled(enabled);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            pendingFlags = 8;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object data) {
        // Slot 0 is the model passed to v() in setModel, and slot 1 is the observable passed to
        // v() in e(). Unknown slots and field ids return false.
        switch (localFieldId) {
            case 0:
                AuthViewModel authViewModel = (AuthViewModel) data;
                // Field id 0 raises bit 1, which feeds both the check box mask and the button
                // mask; field id 89 raises bit 4, which only the check box mask 0xd contains.
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 1;
                    }
                    return true;
                } else if (fieldId != 89) {
                    return false;
                } else {
                    synchronized (this) {
                        pendingFlags |= 4;
                    }
                    return true;
                }
            case 1:
                LiveData<?> liveData = (LiveData<?>) data;
                // For the observable, only field id 0 counts; it raises bit 2, which only mask 0xb
                // contains, so only the button's enabled state is redone.
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 127 is also the id setModel passes to d. Other ids return false and leave model
        // unchanged, and a non-null value of another type fails the cast with a
        // ClassCastException.
        if (127 == variableId) {
            setModel((AuthViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setModel(AuthViewModel model) {
        // Index 0 here is the slot that n casts to AuthViewModel, and bit 1 below falls in both
        // masks of e().
        v(0, model);
        this.model = model;
        synchronized (this) {
            pendingFlags |= 1;
        }
        d(127);
        p();
    }
}

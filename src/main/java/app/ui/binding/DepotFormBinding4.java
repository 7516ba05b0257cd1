/*
 * Two-way binding of an AuthViewModel to a form with two text inputs and a button. executeBindings
 * copies the user name and password from the model into the inputs and enables the button from a
 * LiveData flag; two callbacks built in the constructor are installed as text watchers to carry
 * edits back. Bits in mDirtyFlags record what changed: 1 the LiveData, 2 the model object, 4 and 8
 * two of its properties, 16 a full invalidation. Setters and change callbacks only set bits and
 * request a rebind, and executeBindings consumes them later.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.AuthViewModel;
import adapters.BindingAdapters;
import bindingcore.BaseBinding;
import app.core3.WrapperAdapter;
import app.shared.MultiTypeDelegate;

public final class DepotFormBinding4 extends LoginFormBinding2
{
    /**
     * Lets mapBindings place views found by id into slots 4 to 11 of its 12-slot array; slots 0 to
     * 3 are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(2131362928, 4);
        sViewsWithIds.put(2131363066, 5);
        sViewsWithIds.put(2131363039, 6);
        sViewsWithIds.put(2131363043, 7);
        sViewsWithIds.put(2131362026, 8);
        sViewsWithIds.put(2131363148, 9);
        sViewsWithIds.put(2131363150, 10);
        sViewsWithIds.put(2131362791, 11);
    }

    public final WrapperAdapter mSelectedCallback;
    public final MultiTypeDelegate mDateCallback;
    public long mDirtyFlags;

    public DepotFormBinding4(final View view)
    {
        this(view, BaseBinding.mapBindings(view, 12, null, DepotFormBinding4.sViewsWithIds));
    }

    private DepotFormBinding4(final View view, final Object[] bindings)
    {
        super(null, view, (MaterialButton) bindings[8], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (MaterialButton) bindings[3], (ConstraintLayout) bindings[0], (CircularProgressIndicator) bindings[11], (TextInputLayout) bindings[6], (TextInputLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[10]);
        // Both callbacks are created once here and are attached to the inputs only in a pass with
        // bit 16 set.
        mSelectedCallback = new WrapperAdapter(this, 12);
        mDateCallback = new MultiTypeDelegate(this, 13);
        // Starts with all bits set, and then invalidateAll narrows the flags to 16 and requests
        // the first rebind.
        mDirtyFlags = -1L;
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.cancelButton.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // The snapshot is taken and cleared under the lock, so a change arriving during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AuthViewModel state = this.state;
        boolean canSubmit = false;
        String text;
        String password;
        // 0x1F matches any bit; with no bits set, no model getter runs and both strings stay null.
        if ((dirtyFlags & 0x1FL) != 0x0L)
        {
            // 0x16 means the model, property 42 or a full invalidation changed. Example: a
            // notification for property 42 leaves the flags at 4, so only the user name is read
            // and written, while the password mask 0x1A and the button mask 0x13 give 0 and those
            // views are left alone.
            text = (dirtyFlags & 0x16L) != 0x0L && state != null ? state.getWebUserName() : null;
            if ((dirtyFlags & 0x13L) != 0x0L)
            {
                androidx.lifecycle.MutableLiveData<Boolean> webLoginConditionLiveData;
                if (state != null)
                {
                    webLoginConditionLiveData = state.getCanSubmitWebLoginObservable();
                }
                else
                {
                    webLoginConditionLiveData = null;
                }
                // Slot 0 is re-registered on each pass so that the binding follows the LiveData of
                // whichever model is now set; its changes come back through onFieldChange with n
                // equal to 0.
                this.updateLiveDataRegistration(0, webLoginConditionLiveData);
                // A missing model or a LiveData without a value hands null to unboxBoolean.
                canSubmit = BaseBinding.unboxBoolean(webLoginConditionLiveData != null ? (Boolean) webLoginConditionLiveData.getValue() : null);
            }
            password = (dirtyFlags & 0x1AL) != 0x0L && state != null ? state.getPassword() : null;
        }
        else
        {
            password = null;
            text = null;
        }
        if ((dirtyFlags & 0x16L) != 0x0L)
        {
            BindingAdapters.setText(this.emailInput, text);
        }
        if ((dirtyFlags & 0x10L) != 0x0L)
        {
            // Guarded by bit 16 alone, so the watchers are set on a full invalidation and not on
            // every field-level rebind.
            BindingAdapters.setTextWatcher(this.emailInput, null, this.mSelectedCallback);
            BindingAdapters.setTextWatcher(this.passwordInput, null, this.mDateCallback);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L)
        {
            BindingAdapters.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 0x13L) != 0x0L)
        {
            // The button's enabled state is recomputed only when bit 1, 2 or 16 is set.
            this.cancelButton.setEnabled(canSubmit);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assignment, not OR: bit 16 is inside every mask in executeBindings, so the next pass
            // rewrites all views and installs the watchers.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o)
    {
        // n is the observed slot: 0 for the LiveData and 1 for the AuthViewModel; n2 is the
        // property id reported by that object.
        switch (n)
        {
        default:
            return false;
        case 0:
            return this.onChangeCanSubmitWebLoginObservable((androidx.lifecycle.LiveData<?>) o, n2);
        case 1:
            return this.onChangeState((AuthViewModel) o, n2);
        }
    }

    private boolean onChangeCanSubmitWebLoginObservable(final androidx.lifecycle.LiveData<?> liveData, final int n)
    {
        // For the LiveData only property id 0 counts; any other id is ignored and returns false.
        if (n == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(final AuthViewModel authViewModel, final int n)
    {
        // Property 0 marks bit 2, which refreshes everything the model drives; ids 42 and 84 mark
        // only bit 4 (user name read) or bit 8 (password read).
        switch (n)
        {
        case 0:
            synchronized (this)
            {
                this.mDirtyFlags |= 2L;
            }
            return true;
        case 42:
            synchronized (this)
            {
                this.mDirtyFlags |= 4L;
            }
            return true;
        case 84:
            synchronized (this)
            {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object s)
    {
        switch (n)
        {
        default:
            return false;
        // Variable id 127 is the state; any other id is rejected with false.
        case 127:
            this.setState((AuthViewModel) s);
            return true;
        }
    }

    @Override
    public final void setState(final AuthViewModel state)
    {
        // The new model is registered in slot 1 before it is stored, so that its property
        // notifications reach onChangeState.
        this.updateRegistration(1, state);
        this.state = state;
        synchronized (this)
        {
            // Bit 2 is part of all three read masks, so a new model refreshes the user name, the
            // password and the button state, but not the watchers.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(127);
        this.requestRebind();
    }
}

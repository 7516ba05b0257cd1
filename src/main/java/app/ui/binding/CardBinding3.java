/*
 * Binds a card layout from the eight-slot Object[] that o_2.m returns for the static VIEW_IDS
 * table. The constructor takes the button from slot 7, the icon from slot 6 and the root layout
 * from slot 0. All state lives in dirtyFlags, guarded by this object's lock: k() sets bit 2, an
 * AuthViewModel change reported through n() sets bit 1, i() tells whether any bit is set, and e()
 * clears the bits without writing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AuthViewModel;

import c0.o_2;

import com.google.android.material.button.MaterialButton;

public final class CardBinding3 extends ButtonBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362928, 1);
        VIEW_IDS.put(2131362541, 2);
        VIEW_IDS.put(2131363162, 3);
        VIEW_IDS.put(2131363163, 4);
        VIEW_IDS.put(2131363164, 5);
        VIEW_IDS.put(2131362434, 6);
        VIEW_IDS.put(2131361988, 7);
    }

    public CardBinding3(View root) {
        this(root, o_2.m(root, 8, null, VIEW_IDS));
    }

    private CardBinding3(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[0]);
        // The -1 does not last, because k() at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        s(root);
        k();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object obj) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AuthViewModel) obj, fieldId);
    }

    /**
     * Only field 0 of the view model counts; any other fieldId returns false and leaves dirtyFlags
     * unchanged.
     */
    private boolean onChangeViewModel(AuthViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (127 != variableId) {
            return false;
        }
        AuthViewModel viewModel = (AuthViewModel) value;
        return true;
    }
}

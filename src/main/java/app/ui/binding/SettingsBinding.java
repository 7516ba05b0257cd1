/*
 * Binds a settings screen from the sixteen-slot array that o_2.m returns for VIEW_IDS. The
 * constructor passes a button, two radio buttons and their group, two spinners and three switches
 * to SettingsFormBinding, and it clears the tag of the NestedScrollView in slot 0. As in
 * CardBinding3, dirtyFlags holds an AuthViewModel bit (1, set through n()) and a reset bit (2, set
 * by k()), and e() only clears them without writing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import app.account.AuthViewModel;

import c0.o_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding extends SettingsFormBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362756, 1);
        VIEW_IDS.put(2131362928, 2);
        VIEW_IDS.put(2131363066, 3);
        VIEW_IDS.put(2131362994, 4);
        VIEW_IDS.put(2131362995, 5);
        VIEW_IDS.put(2131362996, 6);
        VIEW_IDS.put(2131362981, 7);
        VIEW_IDS.put(2131362804, 8);
        VIEW_IDS.put(2131362801, 9);
        VIEW_IDS.put(2131362802, 10);
        VIEW_IDS.put(2131362979, 11);
        VIEW_IDS.put(2131362944, 12);
        VIEW_IDS.put(2131362980, 13);
        VIEW_IDS.put(2131362945, 14);
        VIEW_IDS.put(2131362016, 15);
    }

    public SettingsBinding(View root) {
        this(root, o_2.m(root, 16, null, VIEW_IDS));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Slot order: 15 is the button, 9 and 10 the radio buttons, 8 the radio group, 12 and 14
        // the spinners, and 4 to 6 the switches. A slot that holds a view of another type fails
        // the cast.
        super(null, root, (MaterialButton) bindings[15], (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioGroup) bindings[8], (Spinner) bindings[12], (Spinner) bindings[14], (SwitchMaterial) bindings[4], (SwitchMaterial) bindings[5], (SwitchMaterial) bindings[6]);
        ((NestedScrollView) bindings[0]).setTag(null);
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
        // Variable 127 must be an AuthViewModel or null, or the cast throws ClassCastException;
        // any other id returns false.
        AuthViewModel viewModel = (AuthViewModel) value;
        return true;
    }
}

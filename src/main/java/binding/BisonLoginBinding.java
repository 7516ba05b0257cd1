package binding;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.support.BisonLoginStateViewModel;
import app.ui.binding.AbstractFormBinding;

/**
 * Binding of fragment_bison_login: shows the view model's stored user name and auto-login flag.
 * Bits: 1 view model, 2 full rebind.
 */
public final class BisonLoginBinding extends AbstractFormBinding {
    public long dirtyFlags;

    public BisonLoginBinding(View root) {
        this(root, c0.o_2.m(root, 7, null, null));
    }

    private BisonLoginBinding(View root, Object[] bindings) {
        super(null, root, (TextInputLayout) bindings[1], (TextView) bindings[3], (MaterialButton) bindings[4], (SwipeRefreshLayout) bindings[5], (SwitchMaterial) bindings[6], (TextInputEditText) bindings[2]);
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        editText.setTag(null);
        switchView.setTag(null);
        s(root);
        k();
    }

    @Override
    public final void setViewModel(BisonLoginStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        p();
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BisonLoginStateViewModel model = viewModel;
        if ((flags & 3L) != 0L && model != null) {
            BindingAdapters.setText(editText, model.userName);
            switchView.setChecked(model.autoLoginEnabled);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String value) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (value instanceof BisonLoginStateViewModel) {
            setViewModel((BisonLoginStateViewModel) value);
            return true;
        }
        return false;
    }
}

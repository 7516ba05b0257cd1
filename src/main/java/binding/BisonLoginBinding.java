/*
 * Connects the login form to a BisonLoginStateViewModel in both directions. Edits in the text
 * field and the switch write straight into the view model. setViewModel or k() flags a pass in
 * which e() copies the model's values back into those views. While no view model is set, every
 * listener and e() leave the model and the views alone.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.support.BisonLoginActionKt;
import app.support.BisonLoginStateViewModel;
import app.ui.binding.AbstractFormBinding;

/**
 * Binding of fragment_bison_login: shows the view model's stored user name and auto-login flag and
 * writes both back as they are edited (two-way); the login button (slot 7) runs the view model's login.
 * Bits: 1 view model, 2 full rebind.
 */
public final class BisonLoginBinding extends AbstractFormBinding {
    public long dirtyFlags;

    public BisonLoginBinding(View root) {
        // Passes an array of 8 entries, which the private constructor reads by index 0 to 7.
        this(root, c0.o_2.m(root, 8, null, null));
    }

    private BisonLoginBinding(View root, Object[] bindings) {
        super(null, root, (TextInputLayout) bindings[1], (TextView) bindings[3], (MaterialButton) bindings[4], (SwipeRefreshLayout) bindings[5], (SwitchMaterial) bindings[6], (TextInputEditText) bindings[2]);
        // The -1 does not last: k() at the end of this constructor replaces it with 2.
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        editText.setTag(null);
        switchView.setTag(null);
        s(root);
        ((View) bindings[7]).setOnClickListener(v -> { if (viewModel != null) BisonLoginActionKt.login(viewModel); });
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence t, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence t, int start, int before, int count) {}
            // Each text change reaches the view model at once. With no view model set, the text
            // stays only in the field.
            @Override public void afterTextChanged(android.text.Editable t) { if (viewModel != null) viewModel.userName = t.toString(); }
        });
        switchView.setOnCheckedChangeListener((button, checked) -> { if (viewModel != null) viewModel.autoLoginEnabled = checked; });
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
        // For example, setViewModel on a fresh binding turns flags 2 into 3, and 3 & 3 is nonzero,
        // so both values are copied. A flagged pass with no view model still clears the flags and
        // changes nothing.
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
        // Any other value, null included, is declined with false.
        if (value instanceof BisonLoginStateViewModel) {
            setViewModel((BisonLoginStateViewModel) value);
            return true;
        }
        return false;
    }
}

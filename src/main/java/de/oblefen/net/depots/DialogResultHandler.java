/*
 * Single-argument callback for the depot detail dialog, with behaviour fixed by kind. 0 shows the
 * given string as the input field's error. 1 dismisses the dialog when given true. Any other kind,
 * when given true, clears the view model's busy flag and then dismisses. Every case returns Unit.
 */
package de.oblefen.net.depots;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.ui.binding.FormBinding4;

public final class DialogResultHandler implements Function1<Object, Object> {
    public final int kind;
    public final DepotDetailFragment fragment;

    public DialogResultHandler(DepotDetailFragment depotDetailFragment, int i) {
        this.kind = i;
        this.fragment = depotDetailFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                String it = (String) p1;
                FormBinding4 binding = this.fragment.getBinding();
                // If the binding or its input layout is null, the error is dropped without notice.
                // A null string clears any shown error.
                if (binding != null) {
                    TextInputLayout textInputLayout = binding.inputLayout;
                    if (textInputLayout != null) {
                        textInputLayout.setError(it);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) p1).booleanValue()) {
                    this.fragment.dismiss();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) p1).booleanValue()) {
                    DepotDetailFragment fragment = this.fragment;
                    // Busy is reset before dismissal, so observers see the flag cleared even
                    // though the dialog closes right after.
                    fragment.getViewModel().getBusy().setValue(Boolean.FALSE);
                    fragment.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}

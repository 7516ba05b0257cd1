package de.oblefen.net.depots;

import android.view.View;
import android.widget.TextView;

import app.coroutines.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import app.di.Continuation2;
import app.functions.Function2;
import app.lazy.Unit;

import coroutine.dispatch.CoroutineScope;

import app.ui.binding.DepotFormFieldsBindingBase;

/**
 * Restores the cancel button after a wait: it resets the label and enables the button again.
 */
public final class ResetStatusSuspend extends SuspendLambda implements Function2 {
    public final PasswordCreateBottomSheetFragment fragment;

    public ResetStatusSuspend(PasswordCreateBottomSheetFragment passwordCreateBottomSheetFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = passwordCreateBottomSheetFragment;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ResetStatusSuspend(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetStatusSuspend) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.y(obj);
        PasswordCreateBottomSheetFragment fragment = this.fragment;
        // binding can be null once the view is gone, so the button is simply left alone then.
        DepotFormFieldsBindingBase binding = fragment.binding;
        if (binding != null) {
            TextView cancelButton = binding.cancelButton;
            if (cancelButton != null) {
                // The string resource is formatted with an empty argument.
                cancelButton.setText(fragment.getString(2131952527, ""));
            }
        }
        // binding is read again instead of reusing the first read, and each read gets its own null
        // check.
        DepotFormFieldsBindingBase binding2 = fragment.binding;
        if (binding2 != null) {
            View cancelButton = binding2.cancelButton;
            if (cancelButton != null) {
                // Enabled whether or not the label update above ran.
                cancelButton.setEnabled(true);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reacts to a finished Result inside an edit dialog. A Success dismisses the
 * dialog and asks the fragment to reload with true. An Error leaves the dialog open and puts the
 * message on the TextInputLayout. create rebuilds the instance around a new continuation with the
 * same four captured values, and invoke casts its arguments and runs invokeSuspend straight away,
 * in one pass without suspending.
 */
package de.oblefen.net.depots;

import android.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import de.oblefen.net.data.model.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DepotResultDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Result result;
    public final AlertDialog dialog;
    public final DepotEditDialogFragment fragment;
    public final TextInputLayout layout;

    public DepotResultDialogCoroutine(Result result, AlertDialog dialog, DepotEditDialogFragment fragment, TextInputLayout textInputLayout, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.dialog = dialog;
        this.fragment = fragment;
        this.layout = textInputLayout;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DepotEditDialogFragment depotEditDialogFragment = this.fragment;
        TextInputLayout textInputLayout = this.layout;
        return new DepotResultDialogCoroutine(this.result, this.dialog, depotEditDialogFragment, textInputLayout, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only to satisfy create's signature; its
        // value is not read.
        return ((DepotResultDialogCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, so neither branch runs in
        // that case.
        ResultKt.throwOnFailure(obj);
        Result result = this.result;
        // Other Result subtypes match neither branch, so nothing changes for them.
        if (result instanceof Result.Success) {
            this.dialog.dismiss();
            this.fragment.loadData(true);
        } else if (result instanceof Result.Error) {
            // The message follows "Fehler:" directly: an error with message "404" shows
            // "Fehler:404".
            this.layout.setError("Fehler:" + ((Result.Error) result).getMessage());
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that applies the result of a depot edit made in an alert dialog. Success closes
 * the dialog and reloads the fragment's data. An Error keeps the dialog open and shows its message
 * on the text input. Result kinds other than these two change nothing. The body never suspends, so
 * each launch runs it straight through.
 */
package de.oblefen.net.depots;

import android.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import coroutine.dispatch.CoroutineScope;

import de.oblefen.net.data.model.Result;
import kotlin.ResultKt;

public final class HandleResultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialog alertDialog;
    public final DepotEditDialogFragment fragment;
    public final TextInputLayout layout;
    public final Result result;

    public HandleResultSuspend(Result result, AlertDialog alertDialog, DepotEditDialogFragment depotEditDialogFragment, TextInputLayout textInputLayout, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.alertDialog = alertDialog;
        this.fragment = depotEditDialogFragment;
        this.layout = textInputLayout;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HandleResultSuspend(this.result, this.alertDialog, this.fragment, this.layout, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a copy bound to the given continuation and runs it at once. The scope is cast
        // but unused.
        return ((HandleResultSuspend) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws first if the coroutine was resumed with a failure, so a failed resume never
        // touches the dialog.
        ResultKt.throwOnFailure(obj);
        Result res = this.result;
        if (res instanceof Result.Success) {
            this.alertDialog.dismiss();
            this.fragment.loadData(true);
        } else if (res instanceof Result.Error) {
            // No space follows the prefix, so an error message "timeout" shows as
            // "Fehler:timeout", and a null message shows as "Fehler:null".
            String message = "Fehler:" + ((Result.Error) res).getMessage();
            this.layout.setError(message);
        }
        return Unit.INSTANCE;
    }
}

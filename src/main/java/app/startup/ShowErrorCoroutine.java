/*
 * Coroutine body that shows the carried error's message as a toast on the main activity. It
 * completes in one step without suspending, so invoke returns Unit as soon as the toast call
 * returns.
 */
package app.startup;

import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.ResultKt;

import coroutine.dispatch.CoroutineScope;

import de.oblefen.net.data.model.Result;
import de.oblefen.net.ui.activity.MainActivity;

import androidx.work.request.WorkHelpers;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Result.Error error;

    public final MainActivity activity;

    public ShowErrorCoroutine(MainActivity mainActivity, Result.Error error, Continuation continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowErrorCoroutine(this.activity, this.error, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for each call, keeping the same activity and error; the
        // scope argument is only cast, and create ignores it.
        ShowErrorCoroutine mainActivity$showError$1Coroutine = (ShowErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mainActivity$showError$1Coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no toast appears in that case.
        ResultKt.throwOnFailure(obj);
        WorkHelpers.showToast(this.activity, this.error.getMessage());
        return Unit.INSTANCE;
    }
}

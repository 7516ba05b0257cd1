/*
 * Coroutine body run after a password is created. It shows a confirmation toast, runs the sheet's
 * dismiss callback if one is set, then closes the sheet. Like the other bodies here, it never
 * suspends.
 */
package de.oblefen.net.depots;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.functions.Factory;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import coroutine.dispatch.CoroutineScope;
import de.oblefen.net.R;
import kotlin.ResultKt;

public final class ShowToastDismissSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PasswordCreateBottomSheetFragment fragment;

    public ShowToastDismissSuspend(Context context, PasswordCreateBottomSheetFragment passwordCreateBottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fragment = passwordCreateBottomSheetFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowToastDismissSuspend(this.context, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowToastDismissSuspend) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PasswordCreateBottomSheetFragment fragment = this.fragment;
        // getString reads the fragment's resources, which needs an attached fragment. The toast
        // below uses the context passed at construction.
        String message = fragment.getString(R.string.password_created);
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        Factory dismissCallback = fragment.dismissCallback;
        // The callback is optional and runs before dismissal. Null means nothing is notified.
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
        // dismiss can throw IllegalStateException, for example after the fragment's state has been
        // saved. The exception is swallowed, so the coroutine still returns Unit, and by then the
        // callback has already run.
        try {
            fragment.dismiss();
        } catch (IllegalStateException unused) {
        }
        return Unit.INSTANCE;
    }
}

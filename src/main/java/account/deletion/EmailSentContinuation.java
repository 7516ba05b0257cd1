/*
 * Coroutine body that closes the given dialog and then reports an email-sending Result to the user
 * with a short toast. It carries the dialog, the result and the BiometricDialog whose context the
 * toast uses; create copies all three into a new instance for each continuation, and invoke runs
 * that copy straight away.
 */
package account.deletion;

import android.widget.Toast;

import de.oblefen.net.data.model.Result;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.app.Dialog;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class EmailSentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dialog dialog;
    public final Result result;
    public final BiometricDialog fragment;

    public EmailSentContinuation(Dialog dialog, Result result, BiometricDialog fragment, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmailSentContinuation(this.dialog, this.result, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmailSentContinuation) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the dialog is dismissed.
        ResultKt.throwOnFailure(obj);

        // The dialog is closed whatever the outcome, before any message appears.
        dialog.dismiss();
        Result result = this.result;
        // Success asks the user to check their email, Error shows a failure text followed by its
        // message, and any other Result shows nothing.
        if (result instanceof Result.Success) {
            Toast.makeText(fragment.getContext(), "Bitte überprüfen Sie jetzt Ihre E-Mails.", Toast.LENGTH_SHORT).show();
        } else if (result instanceof Result.Error) {
            Toast.makeText(fragment.getContext(), "E-Mail konnte nicht versendet werden. " + ((Result.Error) result).getMessage(), Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}

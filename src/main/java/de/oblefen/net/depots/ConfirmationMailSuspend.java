/*
 * Coroutine body that reports on the password-create sheet whether a confirmation mail was sent.
 * On success it records the send time in the user's preferences and shows a success toast. Any
 * other result shows a failure toast. In both cases the sheet then re-renders the given user. The
 * body has no suspension points, so a single call runs it to the end.
 */
package de.oblefen.net.depots;

import android.widget.Toast;

import app.account.UserManager;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.Unit;

import coroutine.dispatch.CoroutineScope;

import de.oblefen.net.data.model.Result;
import de.oblefen.net.data.model.User;
import de.oblefen.net.R;
import kotlin.ResultKt;

public final class ConfirmationMailSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Result result;
    public final PasswordCreateBottomSheetFragment fragment;
    public final User user;

    public ConfirmationMailSuspend(Result result, PasswordCreateBottomSheetFragment passwordCreateBottomSheetFragment, User user, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.fragment = passwordCreateBottomSheetFragment;
        this.user = user;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConfirmationMailSuspend(this.result, this.fragment, this.user, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the caller's continuation and runs it at once. The scope
        // argument is only cast and never read.
        return ((ConfirmationMailSuspend) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any preference or UI is
        // touched.
        ResultKt.throwOnFailure(obj);
        PasswordCreateBottomSheetFragment fragment = this.fragment;
        // Any result that is not a Success, whatever its kind, takes the failure branch.
        if (this.result instanceof Result.Success) {
            UserManager userManager = (UserManager) ((Lazy) fragment.userManagerLazy).getValue();
            long currentTimeMillis = System.currentTimeMillis();
            // Written in epoch milliseconds and only on success, so a failed send keeps the
            // previous timestamp.
            userManager.getPreferences().putLong("pref_key_last_confirmation_mail_send_timestamp", currentTimeMillis);
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.password_confirmation_mail_sent), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.password_confirmation_mail_failed), Toast.LENGTH_SHORT).show();
        }
        // Runs after both branches, so the sheet shows the user again whether or not the mail went
        // out.
        fragment.showUser(this.user);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that only dismisses its DeleteAccountBottomSheet once resumed. It also carries a
 * Result, which create copies into each new instance along with the sheet; invoke builds that copy
 * for the given continuation and runs it at once with Unit.
 */
package account.deletion;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import de.oblefen.net.data.model.Result;

import kotlin.Unit;

public final class ResultDismissContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountBottomSheet owner;
    /**
     * Passed on unchanged by create.
     */
    public final Result result;

    public ResultDismissContinuation(DeleteAccountBottomSheet receiver, Result result, Continuation continuation) {
        super(2, continuation);
        this.owner = receiver;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResultDismissContinuation(this.owner, this.result, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ResultDismissContinuation) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result rethrows here, so the sheet is dismissed only on a successful resume.
        ResultKt.throwOnFailure(outcome);
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}

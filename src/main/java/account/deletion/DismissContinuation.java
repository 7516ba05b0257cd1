/*
 * Coroutine body that closes the DeleteAccountBottomSheet it holds, after first running the
 * sheet's host callback if one is set. create builds a fresh copy bound to the given continuation,
 * and invoke runs that copy's body at once with Unit.
 */
package account.deletion;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class DismissContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountBottomSheet owner;

    public DismissContinuation(DeleteAccountBottomSheet receiver, Continuation continuation) {
        super(2, continuation);
        this.owner = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DismissContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DismissContinuation) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the resumed result is a failure, so neither the callback nor
        // the dismiss runs.
        ResultKt.throwOnFailure(result);
        DeleteAccountBottomSheet sheet = this.owner;
        Function0<Unit> coordinator = sheet.getHost();
        // The callback runs before dismiss; with no host set, the sheet is simply dismissed.
        if (coordinator != null) {
            coordinator.invoke();
        }

        sheet.dismiss();
        return Unit.INSTANCE;
    }
}

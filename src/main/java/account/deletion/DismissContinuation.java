package account.deletion;

import app.coroutines.SuspendBlock;
import app.di.Continuation2;
import app.fragments.LambdaDispatcher;

import coroutines.SuspendMarker;
import functions.BinaryFunction;

import com.bumptech.glide.CoroutineUtils;

import coroutine.dispatch.TaskScope;

import common.EmptyResult;

/**
 * Coroutine body that runs the sheet's coordinator callback, if set, and then dismisses the sheet;
 * it never suspends.
 */
public final class DismissContinuation extends SuspendBlock implements BinaryFunction {
    public final DeleteAccountBottomSheet owner;

    public DismissContinuation(DeleteAccountBottomSheet receiver, Continuation2 continuation) {
        super(2, continuation);
        this.owner = receiver;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Each start gets a fresh instance bound to the same sheet and the given continuation.
        return new DismissContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DismissContinuation) this.create((TaskScope) value, (Continuation2) continuation)).invokeSuspend(EmptyResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        DeleteAccountBottomSheet sheet = this.owner;
        LambdaDispatcher coordinator = sheet.coordinator;
        if (coordinator != null) {
            // Runs before dismiss, while the sheet is still shown.
            coordinator.invoke();
        }

        sheet.dismiss();
        return EmptyResult.INSTANCE;
    }
}

package account.deletion;

import app.coroutines.SuspendBlock;
import app.di.Continuation2;

import coroutines.SuspendMarker;
import functions.BinaryFunction;

import com.bumptech.glide.CoroutineUtils;

import coroutine.dispatch.TaskScope;

import de.oblefen.net.data.model.Result;

import common.EmptyResult;

/**
 * Coroutine body that only dismisses the sheet; result is carried into each new instance but not
 * read here.
 */
public final class ResultDismissContinuation extends SuspendBlock implements BinaryFunction {
    public final DeleteAccountBottomSheet owner;
    public final Result result;

    public ResultDismissContinuation(DeleteAccountBottomSheet receiver, Result result, Continuation2 continuation) {
        super(2, continuation);
        this.owner = receiver;
        this.result = result;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ResultDismissContinuation(this.owner, this.result, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a fresh instance for the given continuation and runs it at once with an empty
        // result.
        return ((ResultDismissContinuation) this.create((TaskScope) value, (Continuation2) continuation)).invokeSuspend(EmptyResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(outcome);
        this.owner.dismiss();
        return EmptyResult.INSTANCE;
    }
}

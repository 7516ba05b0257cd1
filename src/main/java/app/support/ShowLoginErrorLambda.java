/*
 * Coroutine body that AutoLoginLambda launches from its catch block. It shows the caught exception
 * as a snackbar on the main dispatcher, then finishes without suspending.
 */
package app.support;

import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.model.Result;
import kotlin.ResultKt;

public final class ShowLoginErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;
    public final BisonTokenFetcher viewModel;

    public ShowLoginErrorLambda(BisonTokenFetcher bisonTokenFetcher, Exception exc, Continuation continuation) {
        super(2, continuation);
        viewModel = bisonTokenFetcher;
        error = exc;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; the new instance keeps the same view model and exception.
        return new ShowLoginErrorLambda(viewModel, error, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance runs per call, starting its body with Unit as the resume value.
        ShowLoginErrorLambda showLoginErrorLambda = (ShowLoginErrorLambda) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showLoginErrorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the message is shown.
        ResultKt.throwOnFailure(result);
        // A null exception message becomes the literal text "null" through String.valueOf. The
        // exception is kept alongside it in Result.Error.
        viewModel.showSnackBarMessage(new Result.Error(error, String.valueOf(error.getMessage())));
        return Unit.INSTANCE;
    }
}
